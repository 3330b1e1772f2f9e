/*
 * Samples each noise generator in Distribution many times and checks its sign balance and spread
 * against the expected law.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DistributionTest {
	private static final int DRAWS = 20000;

	@Test
	public void laplaceIsTwoSidedWithScaleKOverEpsilon() {
		int negative = 0, positive = 0;
		double sum = 0;
		for (int i = 0; i < DRAWS; i++) {
			double x = Distribution.laplace(0.5, 1);
			if (x < 0) negative++;
			if (x > 0) positive++;
			sum += Math.abs(x);
		}
		assertTrue(negative > DRAWS / 3 && positive > DRAWS / 3);
		// For Laplace noise the mean of |x| equals the scale, here 1 / 0.5 = 2.
		assertEquals(2.0, sum / DRAWS, 0.2);
	}

	@Test
	public void geometricIsZeroAboutHalfTheTimeForLn3() {
		int negative = 0, zero = 0, positive = 0;
		for (int i = 0; i < DRAWS; i++) {
			int x = Distribution.geometric(Math.log(3), 1);
			if (x < 0) negative++;
			else if (x == 0) zero++;
			else positive++;
		}
		assertTrue(negative > DRAWS / 6 && positive > DRAWS / 6);
		// A two-sided geometric with alpha = e^(-ln 3) = 1/3 is 0 with chance (1 - 1/3) / (1 +
		// 1/3) = 0.5, leaving about 0.25 for each side.
		assertEquals(0.5, (double) zero / DRAWS, 0.05);
	}
}
