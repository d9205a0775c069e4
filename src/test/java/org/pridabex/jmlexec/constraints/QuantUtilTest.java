/*
 * Tests the quantifier helpers QuantUtil.runComp and QuantUtil.sum, both directly and through
 * their generated method wrappers. It covers result kinds, fresh-object tracking, empty input and
 * bag multiplicities. The lambdas receive each element e and an environment whose var holds the
 * bound value passed in.
 */
package org.pridabex.jmlexec.constraints;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;
import org.pridabex.jmlexec.runtime.*;
import org.pridabex.models.JMLCollection;

public class QuantUtilTest {
	ConstraintSystem cs = new ConstraintSystem();
	/**
	 * Collection of the values 1, 4 and 7.
	 */
	JMLCollection nums = new JMLCollection("JMLValueSet", Arrays.asList(new MyInteger(1), new MyInteger(4), new MyInteger(7)));
	/**
	 * True when the element is greater than the environment value.
	 */
	GenMethod2 over = (c, e, env) -> new MyBoolean(((MyInteger) e).intValue() > ((MyInteger) env.var).intValue());
	GenMethod2 twice = (c, e, env) -> new MyInteger(2 * ((MyInteger) e).intValue());

	@Test public void runComp() throws Exception {
		VarObject s = cs.newVariable();
		cs.bind(s, nums);
		// With 3 as the bound value, only 4 and 7 pass, and the result takes the requested
		// JMLObjectSet kind.
		JMLCollection r = (JMLCollection) new ORG_PRIDABEX_JMLEXEC_CONSTRAINTS_QUANTUTILRUNCOMP5Method(s, over, "JMLObjectSet", new Thunk(new MyInteger(3)), cs).evaluate(cs);
		assertEquals("JMLObjectSet[4, 7]", r.toString());
		// Kept elements are the same objects as the input's, and the input keeps all 3 elements.
		assertSame(nums.get(2), r.get(1));
		assertTrue(JMLTool.freshObjs.contains(r));
		assertEquals(3, nums.size());
		assertEquals("JMLValueSet[1, 4, 7]", QuantUtil.runComp(nums, (c, e, env) -> Boolean.TRUE, "JMLValueSet", null, cs).toString());
	}

	@Test public void sum() throws Exception {
		// Each element is doubled and summed: 2 × (1 + 4 + 7) = 24.
		Object r = new ORG_PRIDABEX_JMLEXEC_CONSTRAINTS_QUANTUTILSUM5Method(nums, twice, "int", null, cs).evaluate(cs);
		assertTrue(r instanceof MyInteger && JMLTool.freshObjs.contains(r));
		assertEquals(new MyInteger(24), r);
		// An empty collection sums to 0.
		assertEquals(new MyInteger(0), QuantUtil.sum(new JMLCollection("JMLValueSet"), twice, "int", null, cs));
		assertTrue(QuantUtil.sum(nums, twice, "long", null, cs) instanceof MyLong);
		// The type string picks the result class; summing 0.5 over three elements gives 1.5.
		assertEquals(new MyDouble(1.5), QuantUtil.sum(nums, (c, e, env) -> new MyDouble(0.5), "double", null, cs));
	}

	@Test public void elementsAsNewArrayListGivesThem() throws Exception {
		GenMethod2 big = (c, e, env) -> new MyBoolean(((MyInteger) e).intValue() > 2);
		// Sequence 4, 9, 4, 1; filtering for values over 2 into a set keeps 4 and 9, with the
		// duplicate 4 once.
		JMLCollection seq = JMLTool.convertFrom(Arrays.asList(new MyInteger(4), new MyInteger(9), new MyInteger(4), new MyInteger(1)), "JMLValueSequence");
		JMLCollection set = QuantUtil.runComp(seq, big, "JMLValueSet", null, cs);
		assertEquals("JMLValueSet[4, 9]", set.toString());
		assertEquals(new MyInteger(2), JMLTool.int_size(set, "JMLValueSet"));

		JMLCollection bag = JMLTool.convertFrom(Arrays.asList(new MyInteger(4), new MyInteger(9), new MyInteger(4)), "JMLValueBag");
		// A bag keeps duplicates: 4, 9, 4 all pass, so 4 appears twice.
		JMLCollection kept = QuantUtil.runComp(bag, big, "JMLValueBag", null, cs);
		assertEquals(new MyInteger(3), JMLTool.int_size(JMLTool.addBag(kept, new MyInteger(4), new MyInteger(0), "JMLValueBag"), "JMLValueBag"));
		assertEquals(new MyInteger(2), JMLTool.count(kept, new MyInteger(4), "JMLValueBag"));
		// Summing the bag itself counts 4 twice: 4 + 9 + 4 = 17.
		assertEquals(new MyInteger(17), QuantUtil.sum(bag, (c, e, env) -> e, "int", null, cs));
	}
}
