/*
 * Tests the user-defined constraint classes of this package against a fresh ConstraintSystem: each
 * one's declared arity and classes, posting and removing, cloning, and argument checks. It also
 * checks one generated method wrapper through JMethod. Variables are created and bound through the
 * shared system by the bound helper.
 */
package org.pridabex.jmlexec.constraints;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Constructor;

import org.junit.Test;
import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;
import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;
import org.pridabex.jmlexec.runtime.MyInteger;
import org.pridabex.jmlexec.runtime.NoValueException;
import org.pridabex.jmlexec.runtime.ObjUtil;
import org.pridabex.jmlexec.runtime.VarObject;

public class ConstraintsTest {
	ConstraintSystem cs = new ConstraintSystem();

	VarObject bound(Object val) {
		VarObject v = cs.newVariable();
		cs.bind(v, val);
		return v;
	}

	@Test public void everyConstraintDeclaresItsClasses() throws Exception {
		// Finds the package's compiled class directory from one known class file.
		File dir = new File(STRCATConstraint.class.getResource("STRCATConstraint.class").toURI()).getParentFile();
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Any output the constructors print goes into buf, which must be empty at the end.
		System.setErr(new PrintStream(buf));
		int n = 0;
		try {
			for (String f : dir.list()) {
				if (!f.endsWith("Constraint.class")) continue;
				// Takes the first public constructor of each class named ...Constraint.class.
				Constructor<?> c = Class.forName(getClass().getPackage().getName() + "." + f.replace(".class", "")).getConstructors()[0];
				// Called with every argument null, one per parameter.
				UDConstraint u = (UDConstraint) c.newInstance(new Object[c.getParameterCount()]);
				assertEquals(f, u.getArity(), u.getArgumentClasses().length);
				n++;
			}
		} finally { System.setErr(err); }
		// Exactly 33 constraint classes are expected in the directory.
		assertEquals(33, n);
		assertEquals("", buf.toString());
	}

	@Test public void memoryCloneAndArity() {
		STRCATConstraint a = new STRCATConstraint("x", "y", "xy");
		UDConstraint b = new IMPLYConstraint(bound(true), "q");
		cs.post(b);
		cs.post(a);
		// Two constraints are posted, so the system's memory is not a singleton; after b is
		// removed only a is left.
		assertFalse(ObjUtil.singleton(cs));
		assertTrue(cs.remove(b));
		assertTrue(ObjUtil.singleton(cs));
		assertSame(a, cs.getUserDefinedConstraintMemory().get(0));
		cs.post(new HASConstraint(null, null, null));
		assertFalse(ObjUtil.singleton(cs));

		// The clone is a new object that shares its argument objects and its number with the
		// original.
		STRCATConstraint c = (STRCATConstraint) a.clone();
		assertNotSame(a, c);
		assertEquals("strcat", c.getName());
		assertSame(a.getArg1(), c.getArg1());
		assertSame(a.getArg3(), c.getArg3());
		assertEquals(1, c.getNumber());
		assertEquals(a.getNumber(), c.getNumber());

		ObjectContainer two = new ObjectContainer();
		two.add("x"); two.add("y");
		// STRCAT takes three arguments, so two are rejected, and the message names the expected
		// count.
		try { a.setArguments(two); fail(); } catch (IllegalArgumentException e) { assertTrue(e.getMessage().contains("3")); }
	}

	@Test public void compareTThroughJMethod() throws Exception {
		VarObject a = bound("apple"), b = bound("pear"), i = bound(new MyInteger(4));
		// Results are the sign of the comparison: "apple" against "pear" gives -1 and the reverse
		// gives 1.
		assertEquals(new MyInteger(-1), new ORG_PRIDABEX_JMLEXEC_RUNTIME_JAVALANGUTILCOMPARET2Method(a, b).evaluate(cs));
		assertEquals(new MyInteger(1), new ORG_PRIDABEX_JMLEXEC_RUNTIME_JAVALANGUTILCOMPARET2Method(b, a).evaluate(cs));
		assertEquals(new MyInteger(0), new ORG_PRIDABEX_JMLEXEC_RUNTIME_JAVALANGUTILCOMPARET2Method(i, new MyInteger(4)).evaluate(cs));
		// An unbound variable has no value to compare, so NoValueException is thrown.
		try { new ORG_PRIDABEX_JMLEXEC_RUNTIME_JAVALANGUTILCOMPARET2Method(a, cs.newVariable()).evaluate(cs); fail(); }
		catch (NoValueException e) { }
		// A string against a MyInteger gives ClassCastException.
		try { new ORG_PRIDABEX_JMLEXEC_RUNTIME_JAVALANGUTILCOMPARET2Method(a, i).evaluate(cs); fail(); }
		catch (ClassCastException e) { }
		// No two-argument compareTo exists in that class, so evaluate throws NoSuchMethodException
		// naming the method, argument count and class.
		JMethod missing = new JMethod("compareTo", "org.pridabex.jmlexec.runtime.JavaLangUtil");
		ObjectContainer args = new ObjectContainer();
		args.add(a); args.add(b);
		missing.setArguments(args);
		try { missing.evaluate(cs); fail(); }
		catch (NoSuchMethodException e) { assertTrue(e.getMessage().contains("compareTo with 2 arguments in org.pridabex.jmlexec.runtime.JavaLangUtil")); }
	}
}
