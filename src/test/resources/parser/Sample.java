/* Sample input of the branch instrumenter */
package sample;

import java.util.List;

public class Sample {
	// fields
	private int count;
	static final int[] LIMITS = {1, 2, 3};
	static int half;

	static{
		half = LIMITS[2]/2;
	}

	enum Mode { ON, OFF }

	@SuppressWarnings("unchecked")
	public int max(int a, int b) throws Exception {
		// max holds four ifs, the else-if among them, which give its eight branches.
		if (a > b) {
			if (a > 10)
				a = 10;
			return a;
		} else if (a == b) {
			return 0;
		} else {
			b++;
		}
		for (int i = 0; i < a; i++) {
			if (i == b) count++;
		}
		return b;
	}

	public int other(List<String> list, Mode mode) {
		// The switch, loops, try and synchronized statement add no flags; only the two ifs in the
		// catch blocks do.
		switch (mode) {
		case ON:
			count++;
			break;
		default:
			count--;
		}
		try {
			count += list.size();
		} catch (IllegalStateException e) {
			if (count > 0) count = -1;
		} catch (RuntimeException e) {
			// The anonymous class holds no if.
			Runnable r = new Runnable() { @Override public void run() { count = -2; } };
			if (count > 0) r.run();
		} finally {
			count++;
		}
		synchronized (this) {
			count = count/2;
		}
		do count++; while (count < 3);
		return count;
	}

	@Override
	public String toString() { return "Sample{" + count + "}"; }

	/**
	 * noIf has no if; the test names it so the instrumenter gives it one.
	 */
	int noIf() {
		return count;
	}
}
