/*
 * Loads the shared font and a texture atlas, then fills the public static fields of the given
 * class by reflection. It must run before any scene is built, because scenes read these fields in
 * their constructors; Game.createScreen calls it first.
 */
package com.midavel.nose;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.TextureAtlas;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.extras.AppInfo;

import java.lang.reflect.Field;
import java.util.List;

public final class AssetLoader {
	private static TextureAtlas atlas;
	
	@SuppressWarnings("rawtypes")
	public static void load(Class assetClass, String atlasPath) {
		Assets.font = new BitmapFont(Engine.files.internal("font/cooper.fnt"), Engine.files.internal("font/cooper.png"));

		// Linear filtering only with a dense screen and enough memory
		final int RAM = AppInfo.getMemTotal();
		final int DENSITY = Engine.graphics.getDensity();
		TextureFilter tf = TextureFilter.Nearest;
		if (DENSITY > 500 && RAM > 200 * 1024) {
			tf = TextureFilter.Linear;
		}
		atlas = new TextureAtlas(Engine.files.internal(atlasPath), tf, tf);

		// Each public field is filled with the atlas entry named like the field, '_' read as '.'
		for (Field field : assetClass.getFields()) {
			Class type = field.getType();
			String name = field.getName().replace('_', '.');
			Object asset = null;
			// Only TextureRegion and List fields are looked up; a null lookup result leaves the
			// field unchanged.
			if (type == TextureRegion.class) {
				asset = atlas.findRegion(name);
			} else if (type == List.class){
				asset = atlas.findRegions(name);
			}
			if (asset != null) {
				try {
					// The target is null because the fields are static; any reflection failure is
					// rethrown unchecked.
					field.set(null, asset);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
		
	}
}
