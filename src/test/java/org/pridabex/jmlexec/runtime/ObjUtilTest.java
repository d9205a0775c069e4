/*
 * Exercises ObjUtil's helpers: choosing and running spec cases, converting between java.lang
 * wrappers and the My* types, equality rules, the duplicate-free ObjectArrayList, reading
 * variables, groundness checks, reflective field access, and building and throwing exceptions.
 * Each test's checks share the ConstraintSystem cs, and sc builds a SpecCase whose precondition is
 * a variable bound to a MyBoolean and whose two callbacks append "name.assign" and "name.post" to
 * log, so the order of calls can be read back.
 */
package org.pridabex.jmlexec.runtime;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;
import org.pridabex.jmlexec.testcase.TestE;

public class ObjUtilTest {
	public static class Holder { public Object f; public static Object s; }

	ConstraintSystem cs = new ConstraintSystem();
	ArrayList<String> log = new ArrayList<>();

	VarObject bound(Object val) {
		VarObject v = cs.newVariable();
		cs.bind(v, val);
		return v;
	}

	SpecCase sc(String n, boolean pre, boolean normal, boolean exc) {
		return new SpecCase(bound(new MyBoolean(pre)), c -> log.add(n + ".assign"), c -> log.add(n + ".post"), normal, exc);
	}

	static void fails(Class<?> exc, Runnable r) {
		try { r.run(); fail("no " + exc.getSimpleName()); }
		catch (RuntimeException e) { assertSame(exc, e.getClass()); }
	}

	@Test public void mainPrintsTestE() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try { ObjUtil.main(new String[0]); } finally { System.setOut(out); }
		assertEquals("org.pridabex.jmlexec.testcase.TestE", buf.toString().trim());
	}

	@Test public void specCasesRunAssignsOfSatisfiedCasesBeforePosts() throws Exception {
		// Case b's precondition is false, so neither of its callbacks runs; the satisfied cases a
		// and c have every assign run before any post, each in list order.
		ArrayList<SpecCase> cases = new ArrayList<>(Arrays.asList(sc("a", true, true, false), sc("b", false, false, true), sc("c", true, true, false)));
		assertTrue(ObjUtil.allPrecondEval(cs, cases));
		ObjUtil.runCases(cs, cases);
		assertEquals(Arrays.asList("a.assign", "c.assign", "a.post", "c.post"), log);
	}

	@Test public void specCaseErrors() {
		String[] msg = new String[1];
		ArrayList<SpecCase> none = new ArrayList<>(Arrays.asList(sc("a", false, true, false), sc("b", false, false, true)));
		ArrayList<SpecCase> twoExc = new ArrayList<>(Arrays.asList(sc("a", true, false, true), sc("b", true, false, true)));
		ArrayList<SpecCase> mixed = new ArrayList<>(Arrays.asList(sc("a", false, false, true), sc("b", true, true, false), sc("c", true, false, true)));
		// No satisfied precondition gives PreconditionException; two satisfied exceptional cases,
		// or a satisfied normal case beside a satisfied exceptional one, give
		// InconsistentSpecificationException.
		for (Object[] t : new Object[][] {{none, PreconditionException.class}, {twoExc, InconsistentSpecificationException.class}, {mixed, InconsistentSpecificationException.class}})
			try { ObjUtil.runCases(cs, (ArrayList) t[0]); fail(); }
			catch (Exception e) { assertSame(t[1], e.getClass()); }
		// The log stays empty: each failure is raised before any callback runs.
		assertTrue(log.isEmpty());
		// A precondition left unbound does not evaluate to true, and one such case makes
		// allPrecondEval false even when another case holds.
		SpecCase open = new SpecCase(cs.newVariable(), null, null);
		assertFalse(open.preEval(cs));
		assertFalse(ObjUtil.allPrecondEval(cs, new ArrayList<>(Arrays.asList(sc("a", true, true, false), open))));
	}

	@Test public void wrappersAndEquality() {
		String[] w = {"java.lang.Byte", "java.lang.Character", "java.lang.Short", "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double", "java.lang.Boolean"};
		Object[] p = {new MyByte((byte) 5), new MyChar('a'), new MyShort((short) -3), new MyInteger(7), new MyLong(1L << 40), new MyFloat(1.5f), new MyDouble(2.25), new MyBoolean(true)};
		for (int i = 0; i < w.length; i++) {
			// Each wrapper converts to its java.lang class and back to an equal My* value, and
			// both results are registered as fresh.
			Object o = ObjUtil.newWrapper(p[i], w[i]);
			assertEquals(w[i], o.getClass().getName());
			Object back = ObjUtil.valueMethod(o, w[i]);
			assertEquals(p[i].getClass(), back.getClass());
			assertEquals(p[i], back);
			assertTrue(JMLTool.freshObjs.contains(o) && JMLTool.freshObjs.contains(back));
		}
		assertSame(Null.NullObj, ObjUtil.newWrapper(Null.NullObj, "java.lang.Integer"));
		assertSame(Null.NullObj, ObjUtil.valueMethod(Null.NullObj, "java.lang.Integer"));
		fails(RuntimeException.class, () -> ObjUtil.newWrapper(new MyInteger(1), "java.lang.Number"));

		String s1 = new String("x"), s2 = new String("x");
		// isEqualEqual compares My* values by value but strings by identity, and notEqual answers
		// the opposite.
		assertTrue(ObjUtil.isEqualEqual(new MyInteger(3), new MyInteger(3)));
		assertTrue(ObjUtil.isEqualEqual(s1, s1));
		assertFalse(ObjUtil.isEqualEqual(s1, s2));
		assertFalse(ObjUtil.notEqual(new MyBoolean(true), new MyBoolean(true)));
		assertTrue(ObjUtil.notEqual(s1, s2));
		assertTrue(ObjUtil.equalsOrNull(null, Null.NullObj) && ObjUtil.equalsOrNull(Null.NullObj, null) && ObjUtil.equalsOrNull(s1, s2));
		assertFalse(ObjUtil.equalsOrNull(Null.NullObj, s1));

		ObjectArrayList l = new ObjectArrayList();
		// Equal MyIntegers and the same string instance are each kept once; the distinct but equal
		// s2 is added, and remove finds a fresh MyInteger(1) by value.
		l.add(new MyInteger(1)); l.add(new MyInteger(1)); l.add(s1); l.add(s1);
		assertEquals(2, l.size());
		l.add(s2);
		assertEquals(3, l.size());
		assertTrue(l.remove(new MyInteger(1)));
		assertEquals(Arrays.asList(s1, s2), l);
	}

	@Test public void variablesAndGround() {
		VarObject cur = cs.newVariable();
		// With true the second value of a Variable is returned, null becoming Null.NullObj; with
		// false the variable itself; a value that is no Variable comes back unchanged.
		assertEquals("old", ObjUtil.getVar(new Variable(cur, "old"), true, cs));
		assertSame(Null.NullObj, ObjUtil.getVar(new Variable(cur, null), true, cs));
		assertSame(cur, ObjUtil.getVar(new Variable(cur, "old"), false, cs));
		assertEquals("k", ObjUtil.getVar("k", false, cs));
		fails(UnsupportedOperationException.class, () -> ObjUtil.getVar(new Variable("notAVar", null), false, cs));
		fails(UnsupportedOperationException.class, () -> ObjUtil.ground(cur));
		assertTrue(ObjUtil.ground(null) && ObjUtil.ground("k"));

		VarObject a = cs.newVariable(), e = cs.newVariable();
		// allGround looks through the bound array: it stays false until both a and the array item
		// e are bound.
		Object[] args = {a, bound(new MyArray(new Object[] {"k", e})), "c"};
		assertFalse(ObjUtil.allGround(args, cs));
		cs.bind(a, new MyInteger(1));
		assertFalse(ObjUtil.allGround(args, cs));
		cs.bind(e, Null.NullObj);
		assertTrue(ObjUtil.allGround(args, cs));
	}

	@Test public void fieldsAndExceptions() throws Throwable {
		Holder h = new Holder();
		// An unset field reads as Null.NullObj, and writing Null.NullObj stores a Java null.
		assertSame(Null.NullObj, ObjUtil.getField(h, null, "f"));
		ObjUtil.setField(h, null, "f", "v");
		assertEquals("v", ObjUtil.getField(h, null, "f"));
		ObjUtil.setField(h, null, "f", Null.NullObj);
		assertNull(h.f);
		String cls = Holder.class.getName();
		ObjUtil.setField(null, cls, "s", "w");
		assertEquals("w", ObjUtil.getField(null, cls, "s"));

		Throwable m = ObjUtil.newException(IllegalStateException.class, "boom");
		assertEquals("boom", m.getMessage());
		Throwable t = ObjUtil.newExceptionNoMesg(TestE.class);
		assertTrue(t instanceof TestE);
		assertTrue(JMLTool.freshObjs.contains(m) && JMLTool.freshObjs.contains(t));
		// The checked reflective exception is wrapped so the lambda fits Runnable; Null.class
		// yields UnsupportedOperationException.
		fails(UnsupportedOperationException.class, () -> { try { ObjUtil.newExceptionNoMesg(Null.class); } catch (ReflectiveOperationException x) { throw new AssertionError(x); } });

		// An unbound argument makes throwException return false; a bound Throwable is thrown as
		// that same instance.
		assertFalse(ObjUtil.throwException(cs.newVariable(), cs));
		try { ObjUtil.throwException(bound(t), cs); fail(); } catch (TestE x) { assertSame(t, x); }
	}
}
