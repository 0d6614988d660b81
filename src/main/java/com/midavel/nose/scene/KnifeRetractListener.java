package com.midavel.nose.scene;

import com.midavel.ag.e.a.a.p;

final class KnifeRetractListener implements com.midavel.ag.e.a.g
{
    final Knife knife;

    KnifeRetractListener(Knife knife)
    {
        this.knife = knife;
    }

    @Override
    public void a()
    {
        knife.stabbed = true;

        p moveTo = p.a(-20, knife.speed);
        knife.a(moveTo);
    }
}
