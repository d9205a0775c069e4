/*
 * Captures standard error while A.main runs with no arguments, and expects the printed value
 * 50000.
 */
package lanveria;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ATest {

	@Test
	public void mainPrintsHsizeOnStandardError() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush is on, so the output is in the buffer once main returns.
		System.setErr(new PrintStream(out, true));
		try {
			A.main(new String[0]);
		} finally {
			// Restored in finally, so a failing main still leaves System.err as it was for later
			// tests.
			System.setErr(err);
		}
		assertEquals("50000", out.toString().trim());
	}
}
