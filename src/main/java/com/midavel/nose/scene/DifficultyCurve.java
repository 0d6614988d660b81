/*
 * Maps a score to the knife's swing duration by linear interpolation between fixed score steps.
 * Higher scores give smaller values and so faster swings.
 */
package com.midavel.nose.scene;

public final class DifficultyCurve
{
    /**
     * Must stay ascending and the same length as speedValues; each pair marks one interpolation
     * point.
     */
    private static final int[] scoreSteps = { 0, 5, 10, 20, 30, 70, 3000 };
    private static final float[] speedValues = { 0.21f, 0.16f, 0.135f, 0.11f, 0.09f, 0.08f, 0.001f };

    public static float speedForScore(int score)
    {
        // when no checked step decides, the segment where the loop stopped is used
        int index = scoreSteps.length - 2;
        // The last step is never checked, so index + 1 always stays in bounds.
        for (int i = 0; i < scoreSteps.length - 1; i++)
        {
            if (scoreSteps[i] > score)
            {
                // The first step above the score means the score lies in the previous segment;
                // e.g. 7 stops at step 10 and uses 5 to 10.
                index = i - 1;
                break;
            }
            else if (scoreSteps[i] == score)
            {
                index = i;
                break;
            }
        }

        int floor = scoreSteps[index];
        int ceil = scoreSteps[index + 1];

        float minSpeed = speedValues[index];
        float maxSpeed = speedValues[index + 1];

        // For 7: 0.16 + (0.135 - 0.16) * 2 / 5 = 0.15. For 100: 0.08 - 0.079 * 30 / 2930, about
        // 0.0792.
        return minSpeed + (maxSpeed - minSpeed) * (score - floor) / (ceil - floor);
    }
}
