/*
 * Feeds TranStatistic small temporary files and checks the numbers it prints: file writes a temp
 * file and returns its path, printed captures System.out during a job and splits it into lines,
 * and value reads the number after "label: ".
 */
package operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TranStatisticTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String file(String name, String text) throws IOException {
		File f = tmp.newFile(name);
		Files.writeString(f.toPath(), text);
		return f.getPath();
	}

	private String[] printed(Runnable job) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString().split("\\R");
	}

	private static double value(String[] lines, String label) {
		for (String line : lines) {
			if (line.startsWith(label + ": ")) return Double.parseDouble(line.substring(label.length() + 2));
		}
		throw new AssertionError(label + " not printed");
	}

	@Test
	public void mainPrintsErrorsPrecisionRecallAndFScore() throws IOException {
		String correct = file("correct", "a,b:3\nb,c:3\na,c:3\n\na:4\nb:4\nc:4\n");
		String published = file("published", "b,a:3.6\nc,b:2.1\na,c:3.9\nc,d:2.2\na:4.5\nd:1.7\n");
		String data = file("data", "a b c\na b\n\nb c d\na c\na b c d\n");
		String[] lines = printed(() -> TranStatistic.main(new String[] { correct, published, data }));
		// Errors are relative to pair counts in the data file (ab, ac, bc = 3, cd = 2): 0.2, 0.3,
		// 0.3, 0.1, averaging 0.225; singletons are not scored.
		assertEquals(0.2, value(lines, "12-RE"), 1e-9);
		assertEquals(0.225, value(lines, "12-avg"), 1e-9);
		// Itemsets match as unordered sets with values ignored: ab, bc, ac and a are shared,
		// giving 4 of 6 each way.
		assertEquals(2 / 3.0, value(lines, "precision"), 1e-9);
		assertEquals(2 / 3.0, value(lines, "reCall"), 1e-9);
		assertEquals(2 / 3.0, value(lines, "F-Score"), 1e-9);
	}

	@Test
	public void standard12ScoresOnlyPairsFoundInTheData() throws IOException {
		String published = file("published", "a,b:4\nb,c:1\na,c:1.1\na:9\nx,y:5\n");
		String data = file("data", "a b c\na b\nb c\n");
		String[] lines = printed(() -> new TranStatistic().standard12(published, data));
		int scored = 0;
		for (String line : lines) {
			// Only pairs present in the data get a scored line; the singleton and the unseen pair
			// x,y are not echoed.
			if (line.contains("-->")) scored++;
			assertFalse(line, line.startsWith("a:") || line.startsWith("x,y:"));
		}
		assertEquals(3, scored);
		// Errors are 1.0, 0.5 and 0.1, averaging 1.6 / 3; here and above, 12-RE equals the lower
		// median of the errors.
		assertEquals(0.5, value(lines, "12-RE"), 1e-9);
		assertEquals(1.6 / 3, value(lines, "12-avg"), 1e-9);
	}

	@Test
	public void sortRewritesTheFileByDescendingValue() throws IOException {
		String items = file("items", "b,a:2\n\nc:5\na:3\n");
		String[] lines = printed(() -> new TranStatistic().sort(items));
		// The file is rewritten descending by value, with items within a set sorted, values as
		// doubles, the blank line dropped and CRLF endings.
		assertEquals("c:5.0\r\na:3.0\r\na,b:2.0\r\n", Files.readString(new File(items).toPath()));
		// averge is (5 + 3 + 2) / 3, and the second printed line is 3, the number of entries.
		assertEquals(10 / 3.0, value(lines, "averge"), 1e-9);
		assertEquals("3", lines[1]);
	}
}
