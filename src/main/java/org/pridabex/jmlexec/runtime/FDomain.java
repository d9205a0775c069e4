package org.pridabex.jmlexec.runtime;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A finite integer domain: the values from low to hi less the removed ones. Both bounds are kept
 * on values of the domain, so low > hi is the empty domain. No operation changes a domain; each
 * new domain and MyInteger given back is registered in JMLTool.freshObjs.
 */
public class FDomain {
	private final long low;
	private final long hi;
	private final Set removed = new HashSet();

	public FDomain(int low, int hi) {
		this(low, hi, new HashSet());
	}

	/**
	 * Moves each bound inwards past removed values and keeps only the removed values between them.
	 */
	private FDomain(long low, long hi, Set out) {
		while (low <= hi && out.contains(Long.valueOf(low)))
			low++;
		while (low <= hi && out.contains(Long.valueOf(hi)))
			hi--;
		this.low = low;
		this.hi = hi;
		for (Iterator it = out.iterator(); it.hasNext();) {
			Long v = (Long) it.next();
			if (v.longValue() > low && v.longValue() < hi)
				removed.add(v);
		}
	}

	public String toString() {
		return "[" + low + ", " + hi + "]" + (removed.isEmpty() ? "" : " \\ " + removed);
	}

	private static FDomain fresh(FDomain d) {
		JMLTool.freshObjs.add(d);
		return d;
	}

	private static MyInteger fresh(long v) {
		MyInteger ret = new MyInteger((int) v);
		JMLTool.freshObjs.add(ret);
		return ret;
	}

	private static FDomain narrow(FDomain d, long lo, long hi) {
		return new FDomain(Math.max(d.low, lo), Math.min(d.hi, hi), d.removed);
	}

	private static long size(FDomain d) {
		return d.low > d.hi ? 0 : d.hi - d.low + 1 - d.removed.size();
	}

	private static boolean changes(FDomain d, FDomain narrowed) {
		return size(narrowed) < size(d);
	}

	private static boolean member(FDomain d, long v) {
		return d.low <= v && v <= d.hi && !d.removed.contains(Long.valueOf(v));
	}

	public static boolean empty(FDomain d) {
		return d.low > d.hi;
	}

	/**
	 * Exactly one value left.
	 */
	public static boolean determined(FDomain d) {
		return d.low == d.hi;
	}

	public static MyInteger getLow(FDomain d) {
		return fresh(d.low);
	}

	public static MyInteger getHi(FDomain d) {
		return fresh(d.hi);
	}

	/**
	 * v is a value of d: within the bounds and not removed.
	 */
	public static boolean inRange(FDomain d, MyInteger v) {
		return member(d, v.intValue());
	}

	public static FDomain intersect(FDomain d1, FDomain d2) {
		Set out = new HashSet(d1.removed);
		out.addAll(d2.removed);
		return fresh(new FDomain(Math.max(d1.low, d2.low), Math.min(d1.hi, d2.hi), out));
	}

	public static FDomain remove(FDomain d, MyInteger v) {
		Set out = new HashSet(d.removed);
		out.add(Long.valueOf(v.intValue()));
		return fresh(new FDomain(d.low, d.hi, out));
	}

	/** The values greater than v. */
	public static FDomain lowerBound(FDomain d, MyInteger v) {
		return fresh(narrow(d, v.intValue() + 1L, d.hi));
	}

	/** The values at least v. */
	public static FDomain lowerBoundEQ(FDomain d, MyInteger v) {
		return fresh(narrow(d, v.intValue(), d.hi));
	}

	/** The values less than v. */
	public static FDomain upperBound(FDomain d, MyInteger v) {
		return fresh(narrow(d, d.low, v.intValue() - 1L));
	}

	/** The values at most v. */
	public static FDomain upperBoundEQ(FDomain d, MyInteger v) {
		return fresh(narrow(d, d.low, v.intValue()));
	}

	public static boolean changesLowerBound(FDomain d, MyInteger v) {
		return changes(d, narrow(d, v.intValue() + 1L, d.hi));
	}

	public static boolean changesLowerBoundEQ(FDomain d, MyInteger v) {
		return changes(d, narrow(d, v.intValue(), d.hi));
	}

	public static boolean changesUpperBound(FDomain d, MyInteger v) {
		return changes(d, narrow(d, d.low, v.intValue() - 1L));
	}

	public static boolean changesUpperBoundEQ(FDomain d, MyInteger v) {
		return changes(d, narrow(d, d.low, v.intValue()));
	}

	/**
	 * For a + b = z: a within [z.low - b.hi, z.hi - b.low].
	 */
	private static FDomain addTerm(FDomain a, FDomain b, FDomain z) {
		return narrow(a, z.low - b.hi, z.hi - b.low);
	}

	private static FDomain addSum(FDomain x, FDomain y, FDomain z) {
		return narrow(z, x.low + y.low, x.hi + y.hi);
	}

	public static FDomain addBoundDomain1(FDomain x, FDomain y, FDomain z) {
		return fresh(addTerm(x, y, z));
	}

	public static FDomain addBoundDomain2(FDomain x, FDomain y, FDomain z) {
		return fresh(addTerm(y, x, z));
	}

	public static FDomain addBoundDomain3(FDomain x, FDomain y, FDomain z) {
		return fresh(addSum(x, y, z));
	}

	public static boolean addChangesDomain1(FDomain x, FDomain y, FDomain z) {
		return changes(x, addTerm(x, y, z));
	}

	public static boolean addChangesDomain2(FDomain x, FDomain y, FDomain z) {
		return changes(y, addTerm(y, x, z));
	}

	public static boolean addChangesDomain3(FDomain x, FDomain y, FDomain z) {
		return changes(z, addSum(x, y, z));
	}

	/**
	 * For a * b = z: a is z / b. Nothing is known when both b and z may be 0; otherwise b is not 0
	 * and a lies between the quotients of the bounds of z by those of b's negative and positive
	 * parts, rounded inwards.
	 */
	private static FDomain multFactor(FDomain a, FDomain b, FDomain z) {
		if (member(b, 0) && member(z, 0))
			return narrow(a, a.low, a.hi);
		long lo = Long.MAX_VALUE, hi = Long.MIN_VALUE;
		long[][] parts = { { b.low, Math.min(b.hi, -1) }, { Math.max(b.low, 1), b.hi } };
		for (int p = 0; p < 2; p++)
			for (int i = 0; parts[p][0] <= parts[p][1] && i < 4; i++) {
				long n = i < 2 ? z.low : z.hi, q = parts[p][i % 2];
				lo = Math.min(lo, -Math.floorDiv(-n, q));
				hi = Math.max(hi, Math.floorDiv(n, q));
			}
		return narrow(a, lo, hi);
	}

	private static FDomain multProduct(FDomain x, FDomain y, FDomain z) {
		long[] p = { x.low * y.low, x.low * y.hi, x.hi * y.low, x.hi * y.hi };
		long lo = p[0], hi = p[0];
		for (int i = 1; i < 4; i++) {
			lo = Math.min(lo, p[i]);
			hi = Math.max(hi, p[i]);
		}
		return narrow(z, lo, hi);
	}

	public static FDomain multBoundDomain1(FDomain x, FDomain y, FDomain z) {
		return fresh(multFactor(x, y, z));
	}

	public static FDomain multBoundDomain2(FDomain x, FDomain y, FDomain z) {
		return fresh(multFactor(y, x, z));
	}

	public static FDomain multBoundDomain3(FDomain x, FDomain y, FDomain z) {
		return fresh(multProduct(x, y, z));
	}

	public static boolean multChangesDomain1(FDomain x, FDomain y, FDomain z) {
		return changes(x, multFactor(x, y, z));
	}

	public static boolean multChangesDomain2(FDomain x, FDomain y, FDomain z) {
		return changes(y, multFactor(y, x, z));
	}

	public static boolean multChangesDomain3(FDomain x, FDomain y, FDomain z) {
		return changes(z, multProduct(x, y, z));
	}
}
