/*
 * Tests the finite integer domain FDomain through its generated JMethod wrappers and its static
 * methods. It covers strict and non-strict bounds, holes left by removal, intersection, and the
 * propagation of x + y = z and x * y = z onto each variable. New domains returned through wrappers
 * must be recorded as fresh objects, and the input domains must stay unchanged.
 */
package org.pridabex.jmlexec.runtime;

import static org.junit.Assert.*;

import org.junit.Test;
import org.pridabex.jmlexec.constraints.*;
import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;
import org.pridabex.jmlexec.jack.evaluator.JMethod;

public class FDomainTest {
	ConstraintSystem cs = new ConstraintSystem();
	/**
	 * Integer range from 0 to 10.
	 */
	FDomain d = new FDomain(0, 10);

	static MyInteger i(int v) { return new MyInteger(v); }

	VarObject bound(Object val) {
		VarObject v = cs.newVariable();
		cs.bind(v, val);
		return v;
	}

	Object ev(JMethod m) throws Exception { return m.evaluate(cs); }

	String dom(JMethod m) throws Exception {
		Object r = ev(m);
		// Every domain made by a wrapper must be registered as fresh.
		assertTrue(JMLTool.freshObjs.contains(r));
		return r.toString();
	}

	@Test public void bounds() throws Exception {
		VarObject v = bound(d);
		// Strict bound: above 3 gives [4, 10]; the upper-bound versions give [0, 2] and [0, 3].
		assertEquals("[4, 10]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINLOWERBOUND2Method(v, i(3))));
		assertEquals("[3, 10]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINLOWERBOUNDEQ2Method(v, i(3))));
		assertEquals("[0, 2]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINUPPERBOUND2Method(v, i(3))));
		assertEquals("[0, 3]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINUPPERBOUNDEQ2Method(v, i(3))));
		// The bound operations return new domains and leave d as it was.
		assertEquals("[0, 10]", d.toString());
		// Above 0 drops 0, so the domain changes; above -1 drops nothing.
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESLOWERBOUND2Method(v, i(0))));
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESLOWERBOUND2Method(v, i(-1))));
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESLOWERBOUNDEQ2Method(v, i(1))));
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESLOWERBOUNDEQ2Method(v, i(0))));
		// Below 10 drops 10; below 11 drops nothing. At most 9 changes the domain, at most 10 does
		// not.
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESUPPERBOUND2Method(v, i(10))));
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESUPPERBOUND2Method(v, i(11))));
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESUPPERBOUNDEQ2Method(v, i(9))));
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESUPPERBOUNDEQ2Method(v, i(10))));

		// Removing an inner value leaves a hole, printed after a backslash.
		FDomain r = (FDomain) ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINREMOVE2Method(v, i(5)));
		assertEquals("[0, 10] \\ [5]", r.toString());
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAININRANGE2Method(r, i(5))));
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAININRANGE2Method(r, i(4))));
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAININRANGE2Method(r, i(11))));
		r = (FDomain) ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINREMOVE2Method(r, i(0)));
		assertEquals(i(1), ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINGETLOW1Method(r)));
		assertEquals(i(10), ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINGETHI1Method(r)));
		// the low bound steps over the removed 5 as well
		r = (FDomain) ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAININTERSECT2Method(r, new FDomain(4, 6)));
		assertEquals("[4, 6] \\ [5]", r.toString());
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINDETERMINED1Method(r)));
		// Removing 4 from [4, 6] \ [5] leaves only 6, and the bounds close to [6, 6].
		r = FDomain.remove(r, i(4));
		assertEquals("[6, 6]", r.toString());
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINDETERMINED1Method(r)));
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINEMPTY1Method(r)));
		// Removing the last value gives an empty domain.
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINEMPTY1Method(FDomain.remove(r, i(6)))));
	}

	@Test public void propagation() throws Exception {
		VarObject x = bound(d), y = bound(new FDomain(3, 5)), z = bound(new FDomain(0, 6));
		// x ⊆ z - y = [0 - 5, 6 - 3] = [-5, 3], cut to [0, 3]; y ⊆ z - x = [-10, 6] keeps [3, 5];
		// z ⊆ x + y = [3, 15], cut to [3, 6].
		assertEquals("[0, 3]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINADDBOUNDDOMAIN13Method(x, y, z)));
		assertEquals("[3, 5]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINADDBOUNDDOMAIN23Method(x, y, z)));
		assertEquals("[3, 6]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINADDBOUNDDOMAIN33Method(x, y, z)));
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINADDCHANGESDOMAIN13Method(x, y, z)));
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINADDCHANGESDOMAIN23Method(x, y, z)));
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINADDCHANGESDOMAIN33Method(x, y, z)));

		// x * y = z, x negative
		x = bound(new FDomain(-5, -2)); y = bound(new FDomain(1, 10)); z = bound(new FDomain(-12, 20));
		// z ⊆ x × y = [-50, -2], cut to [-12, -2]; with x at most -2 and z at least -12, y is at
		// most 12 / 2 = 6.
		assertEquals("[-5, -2]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINMULTBOUNDDOMAIN13Method(x, y, z)));
		assertEquals("[1, 6]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINMULTBOUNDDOMAIN23Method(x, y, z)));
		assertEquals("[-12, -2]", dom(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINMULTBOUNDDOMAIN33Method(x, y, z)));
		assertEquals(false, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINMULTCHANGESDOMAIN13Method(x, y, z)));
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINMULTCHANGESDOMAIN23Method(x, y, z)));
		assertEquals(true, ev(new ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINMULTCHANGESDOMAIN33Method(x, y, z)));
		// z cannot be 0, so y is not 0: x from 5/3 up (rounded in) to 8/1
		FDomain x2 = new FDomain(-10, 10), z2 = new FDomain(5, 8);
		assertEquals("[2, 8]", FDomain.multBoundDomain1(x2, new FDomain(0, 3), z2).toString());
		// x spans both signs, so y keeps all of [-3, 3].
		assertEquals("[-3, 3]", FDomain.multBoundDomain2(x2, new FDomain(-3, 3), z2).toString());
		// With y fixed at 0, z would have to be 0, which [5, 8] excludes, so x becomes empty.
		assertTrue(FDomain.empty(FDomain.multBoundDomain1(x2, new FDomain(0, 0), z2)));
		// y and z both may be 0: x keeps every value
		assertFalse(FDomain.multChangesDomain1(x2, new FDomain(-1, 1), new FDomain(-3, 3)));
	}
}
