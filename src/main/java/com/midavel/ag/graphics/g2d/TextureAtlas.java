/*
 * Reads a text pack file line by line. The first line names the page image beside the pack file,
 * which is decoded, made into one texture and disposed. Three header lines follow. Each region
 * then takes a name line and six key: value lines, of which only xy, size and index are kept.
 * Lookups scan the regions in file order.
 */
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.Pixmap;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.ag.utils.AgRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The named regions of a page image, read from a pack file: the page's name, its format, filter and repeat, then for each region its name, rotate, xy, size, orig, offset and index. */
public final class TextureAtlas {

	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	public TextureAtlas(FileHandle packFile, TextureFilter minFilter, TextureFilter magFilter) {
		try {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read()));
			try {
				// The page name is resolved against the pack file's folder, so a pack in folder d
				// naming p opens d/p.
				final Pixmap pixmap = new Pixmap(packFile.parent().child(reader.readLine().trim()));
				final Texture page = new Texture(pixmap, (byte) 0);
				pixmap.dispose();
				page.setFilter(minFilter, magFilter);
				readValues(reader); // format
				readValues(reader); // filter
				readValues(reader); // repeat
				String name;
				while ((name = reader.readLine()) != null) {
					// Blank lines between regions are skipped; any other line starts a region, and
					// its six value lines must follow it.
					if (name.trim().length() == 0) {
						continue;
					}
					readValues(reader); // rotate
					final String[] xy = readValues(reader);
					final String[] size = readValues(reader);
					readValues(reader); // orig
					readValues(reader); // offset
					final int index = Integer.parseInt(readValues(reader)[0]);
					regions.add(new AtlasRegion(page, name.trim(), index, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]),
							Integer.parseInt(size[0]), Integer.parseInt(size[1])));
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new AgRuntimeException("Couldn't read " + packFile, e);
		}
	}

	private static String[] readValues(BufferedReader reader) throws IOException {
		final String line = reader.readLine();
		// Drops the key up to the first colon and splits on commas with any spaces around them, so
		// "xy: 2, 40" gives 2 and 40. A line without a colon is split whole.
		return line.substring(line.indexOf(':') + 1).trim().split("\\s*,\\s*");
	}

	/** @return the first region of that name, or null */
	public final TextureRegion findRegion(String name) {
		for (AtlasRegion region : regions) {
			if (region.name.equals(name)) {
				return region;
			}
		}
		return null;
	}

	/** @return the regions of that name, by their index */
	public final List<TextureRegion> findRegions(String name) {
		final List<AtlasRegion> found = new ArrayList<AtlasRegion>();
		for (AtlasRegion region : regions) {
			if (region.name.equals(name)) {
				found.add(region);
			}
		}
		Collections.sort(found, new Comparator<AtlasRegion>() {
			@Override
			public int compare(AtlasRegion a, AtlasRegion b) {
				// Sorts by ascending index; Collections.sort is stable, so equal indices keep file
				// order.
				return a.index - b.index;
			}
		});
		return new ArrayList<TextureRegion>(found);
	}

	private static final class AtlasRegion extends TextureRegion {
		final String name;
		final int index;

		AtlasRegion(Texture page, String name, int index, int x, int y, int width, int height) {
			super(page, x, y, width, height);
			this.name = name;
			this.index = index;
		}
	}
}
