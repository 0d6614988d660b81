package com.midavel.nose.scene;

import com.midavel.ag.e.a.a_2;

public final class Fly extends com.midavel.ag.e.a.b.d implements com.midavel.ag.e.a.g
{
    private Knife cutter;
    private float delay;
    private boolean launched;

    public Fly(String name, com.midavel.ag.graphics.g2d.j image, Knife cutter)
    {
        super(name, image);

        this.cutter = cutter;
        d_3 = 228 - f_2 * 0.5f;
        e = 595 - g_2 * 0.5f;
        m.i = 0;

        reset();
    }
    
    private void reset()
    {
    	launched = false;
        delay = com.midavel.ag.math.b.c.nextFloat() * 2 + 1;
    }
    @Override
    protected void a(com.midavel.ag.graphics.g2d.f batch, float parentAlpha) {
    	if (cutter.isUncut())
		{
    		super.a(batch, parentAlpha);
		}
    }

    @Override
    protected void a(float delta)
    {
        super.a(delta);

        delay = delay - delta;
        if (delay < 0 && !launched && cutter.isUncut())
        {
            launched = true;
            
            a_2 moveTo = com.midavel.ag.e.a.a.l.a(com.midavel.ag.e.a.a.n.e(),
                    com.midavel.ag.e.a.a.r.a(com.midavel.ag.e.a.a.d.c(0.6f), com.midavel.ag.e.a.a.f.e()));
            moveTo.a((com.midavel.ag.e.a.g) this);
            a(moveTo);
        }
    }

    @Override
    public void a()
    {
        reset();
    }
}
