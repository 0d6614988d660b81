package com.midavel.ag.scenes.scene2d.ui;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.HAlignment;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Actor;

/** Lines of text; centred lines are centred on x. */
public class Label extends Actor {
	private final BitmapFont font;
	private String[] lines = {};
	private HAlignment alignment = HAlignment.LEFT;

	public Label(String name, BitmapFont font) {
		super(name);
		this.font = font;
	}

	public Label(String name, BitmapFont font, String text) {
		this(name, font);
		setText(text, HAlignment.LEFT);
	}

	/** Sets the text, measured with the font's current scale. */
	public void setText(String text, HAlignment alignment) {
		// "a\nb" gives two lines. String.split drops trailing empty lines.
		this.lines = text.split("\n");
		this.alignment = alignment;
		// The width is the widest line and the height is lines times line height. Both are
		// measured now, so a later scale change leaves them stale.
		width = 0;
		for (String line : lines) {
			width = Math.max(width, font.getBounds(line).width);
		}
		height = lines.length * font.getLineHeight();
	}

	/** Sets a text that holds its own line breaks. */
	public void setWrappedText(String text, HAlignment alignment) {
		setText(text, alignment);
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		// The shared font's colour is set on every draw, so the parent's alpha also fades the
		// text.
		font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Drawing starts at the top, because BitmapFont.draw takes the top of each line.
		float lineY = y + height;
		for (String line : lines) {
			final float lineX = alignment == HAlignment.CENTER ? x - font.getBounds(line).width / 2 : x;
			font.draw(batch, line, lineX, lineY);
			lineY -= font.getLineHeight();
		}
	}
}
