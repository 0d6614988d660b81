/*
 * Opens the asset files straight from the source tree and samples the page images with standard
 * image reading. For the atlas it walks the pack file in fixed seven-line records and reads each
 * region's position and size. For the font it reads the x, y, width and height of each char line.
 * Each sampled rectangle must contain a pixel that is not fully transparent, and no two atlas
 * regions may hold the same pixels.
 */
package com.midavel.nose;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

/** The placeholder art shows: each atlas region and each glyph has pixels, and no two regions look the same. */
public class ArtTest {
	/**
	 * This relative path resolves against the working directory, so the tests must run from the
	 * project root.
	 */
	private static final String ASSETS = "src/main/assets/";

	private static int[] pixels(BufferedImage page, int x, int y, int width, int height) {
		// Returns the rectangle as ARGB ints, row by row, with a scan size equal to its width.
		return page.getRGB(x, y, width, height, null, 0, width);
	}

	private static boolean shows(int[] pixels) {
		// The top byte of each ARGB pixel is its alpha: 0x00FFFFFF counts as transparent, while
		// 0x01000000 counts as showing.
		return Arrays.stream(pixels).anyMatch(pixel -> pixel >>> 24 != 0);
	}

	private static int[] values(String line) {
		// Parses the numbers after the colon: "  xy: 12, 34" gives {12, 34}.
		return Arrays.stream(line.substring(line.indexOf(':') + 1).trim().split("\\s*,\\s*")).mapToInt(Integer::parseInt).toArray();
	}

	@Test
	public void everyRegionShowsAndDiffersFromTheOthers() throws IOException {
		final List<String> lines = Files.readAllLines(new File(ASSETS + "image/pack").toPath());
		final BufferedImage page = ImageIO.read(new File(ASSETS + "image/" + lines.get(0).trim()));
		final List<int[]> regions = new ArrayList<int[]>();
		for (int i = 4; i + 6 < lines.size(); i += 7) {
			final int[] xy = values(lines.get(i + 2));
			final int[] size = values(lines.get(i + 3));
			final int[] region = pixels(page, xy[0], xy[1], size[0], size[1]);
			assertTrue(lines.get(i), shows(region));
			for (int[] other : regions) {
				assertFalse(lines.get(i), Arrays.equals(region, other));
			}
			regions.add(region);
		}
	}

	@Test
	public void everyGlyphShows() throws IOException {
		final BufferedImage page = ImageIO.read(new File(ASSETS + "font/cooper.png"));
		for (String line : Files.readAllLines(new File(ASSETS + "font/cooper.fnt").toPath())) {
			// Chars with a width of 0 have no pixels to check and are skipped.
			if (line.startsWith("char ") && !line.contains(" width=0 ")) {
				// The exact pattern keeps tokens such as xadvance out, and the cell relies on x,
				// y, width and height appearing in that order on the line.
				final int[] cell = Arrays.stream(line.split(" +")).filter(token -> token.matches("(x|y|width|height)=\\d+"))
						.mapToInt(token -> Integer.parseInt(token.substring(token.indexOf('=') + 1))).toArray();
				assertTrue(line, shows(pixels(page, cell[0], cell[1], cell[2], cell[3])));
			}
		}
	}
}
