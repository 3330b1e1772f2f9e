/*
 * Checks that Calculation.calculateFCT counts combinations, n choose k, as a double.
 */
package common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculationTest {
	@Test
	public void calculateFCTCountsCombinations() {
		assertEquals(10.0, Calculation.calculateFCT(5, 2), 0);
		// Choosing more items than exist gives 0.
		assertEquals(0.0, Calculation.calculateFCT(2, 3), 0);
		assertEquals(1.0, Calculation.calculateFCT(4, 0), 0);
		assertEquals(1.0, Calculation.calculateFCT(4, 4), 0);
	}
}
