/*
 * Pins down how StrOperation treats strings as separator-delimited cells: containment, equality,
 * counting, sorting, subtraction, picking and occurrence counts all work on whole cells, and main
 * prints a fixed demo result.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class StrOperationTest {
	@Test
	public void containmentMatchesWholeCells() {
		// Cell order doesn't matter, and the doubled space in the query still passes.
		assertTrue(StrOperation.strContainAll("a b c", "c  a", " "));
		// Cells must match whole: "ab" is not found inside "abc".
		assertFalse(StrOperation.strContainAll("abc d", "ab", " "));
		// The four-argument form splits the source by the third argument and the query by the
		// fourth.
		assertTrue(StrOperation.strContainAll("a b c", "a,c", " ", ","));
		assertFalse(StrOperation.strContainAll("abc d", "ab,d", " ", ","));
		// An empty query counts as contained, while an empty source contains no nonempty cell.
		assertTrue(StrOperation.strContainAll("a b", "", " ", ","));
		assertFalse(StrOperation.strContainAll("", "a", " "));
		assertTrue(StrOperation.strContain("abc d", "abc", " "));
		assertFalse(StrOperation.strContain("abc d", "ab", " "));
		assertTrue(StrOperation.strContain("a", "", " "));
		assertFalse(StrOperation.strContain("", "a", " "));
	}

	@Test
	public void equalityLengthAndSorting() {
		assertTrue(StrOperation.strEqual("a b", "b a", " "));
		assertFalse(StrOperation.strEqual("a b", "a", " "));
		// strLength counts cells, and an empty string yields 0.
		assertEquals(3, StrOperation.strLength("a,b,c", ","));
		assertEquals(0, StrOperation.strLength("", ","));
		assertEquals("a,b,c", StrOperation.strAscSort("b,c,a", ","));
		assertEquals("c,b,a", StrOperation.strDescSort("b,c,a", ","));
	}

	@Test
	public void strMinusRemovesWholeCells() {
		assertEquals("a c", StrOperation.strMinus("a b c d", "b d", " ", " "));
		// Only exact cells are removed, so "a" leaves "ab" untouched.
		assertEquals("ab c", StrOperation.strMinus("ab c", "a", " ", " "));
	}

	@Test
	public void randomPickTakesDistinctItemsNoMoreThanAsked() {
		// The picks must be distinct cells of the source.
		List<String> picked = Arrays.asList(StrOperation.randomPick("a b c d", 3, " ").split(" "));
		assertEquals(3, new HashSet<String>(picked).size());
		assertTrue(Arrays.asList("a", "b", "c", "d").containsAll(picked));
		// Asking for more cells than exist returns every cell; asking for none returns null.
		assertEquals(2, StrOperation.randomPick("a b", 5, " ").split(" ").length);
		assertNull(StrOperation.randomPick("a b", 0, " "));
	}

	@Test
	public void occurrencesAndFractions() {
		Map<String, Integer> counts = StrOperation.charsOccurredMap("a,b,a", ",");
		assertEquals(Integer.valueOf(2), counts.get("a"));
		assertEquals(Integer.valueOf(1), counts.get("b"));
		assertEquals(2, counts.size());
		Set<String> set = StrOperation.charsOccurredSet("a,b,a", ",");
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), set);
		assertEquals(0.75, StrOperation.toDouble("3/4"), 0);
	}

	@Test
	public void mainPrintsTheDemoSubtraction() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally.
		System.setOut(new PrintStream(buf, true));
		try {
			StrOperation.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("ef se", buf.toString().trim());
	}
}
