/*
 * Checks JMLTool's collection operations by loading, through reflection, the method class whose
 * name ends in an operation code such as ADD3 and evaluating it in the test's ConstraintSystem. ev
 * builds and runs one operation, col also asserts that the result is registered in
 * JMLTool.freshObjs, and conv turns elements into a collection of a named type. Most operations
 * take the collection type name as their last argument, and that name selects identity comparison
 * for Object types and equals for Value types. Most tests print their inputs before and after,
 * which shows that no operation changes its arguments.
 */
package org.pridabex.jmlexec.runtime;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;
import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.models.JMLCollection;

public class JMLToolTest {
	ConstraintSystem cs = new ConstraintSystem();
	/**
	 * x and x2 are distinct String instances with equal text, so Object collections keep both
	 * while Value collections merge them; y and z are literals.
	 */
	String x = new String("x"), x2 = new String("x"), y = "y", z = "z";

	/** Builds the method class ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOL<m>Method on args and evaluates it. */
	Object ev(String m, Object... args) throws Exception {
		String cls = "org.pridabex.jmlexec.constraints.ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOL" + m + "Method";
		// Arguments go in order to the first public constructor, so their count must match it; an
		// exception thrown by evaluate reaches the caller unwrapped, which fails relies on.
		return ((JMethod) Class.forName(cls).getConstructors()[0].newInstance(args)).evaluate(cs);
	}

	JMLCollection col(String m, Object... args) throws Exception {
		JMLCollection c = (JMLCollection) ev(m, args);
		assertTrue(JMLTool.freshObjs.contains(c));
		return c;
	}

	JMLCollection conv(String t, Object... es) throws Exception {
		// The elements go in as one Object[] argument followed by the type name; sets shows that
		// CONVERTFROM2 also accepts a List.
		return col("CONVERTFROM2", es, t);
	}

	static List<Object> l(Object... es) {
		return Arrays.asList(es);
	}

	static MyInteger i(int n) {
		return new MyInteger(n);
	}

	void fails(Class<?> exc, String m, Object... args) throws Exception {
		try { ev(m, args); fail("no " + exc.getSimpleName()); }
		catch (RuntimeException e) { assertTrue(e.toString(), exc.isInstance(e)); }
	}

	@Test public void typeNames() throws Exception {
		String[] ts = {"JMLObjectSet", "JMLValueBag", "JMLEqualsSequence", "JMLObjectSequence", "JMLObjectToValueMap", "JMLValueToValueRelation"};
		String[] ms = {"ISSET1", "ISBAG1", "ISSEQ1", "ISOBJSEQ1", "ISSETMAPORREL1", "ISSETBAGMAPORREL1"};
		// One digit per predicate in ms order: JMLObjectSet's "100011" means ISSET1,
		// ISSETMAPORREL1 and ISSETBAGMAPORREL1 hold, and only JMLObjectSequence also answers
		// ISOBJSEQ1.
		String[] want = {"100011", "010001", "001000", "001100", "000011", "000011"};
		for (int t = 0; t < ts.length; t++)
			for (int m = 0; m < ms.length; m++)
				assertEquals(ts[t] + " " + ms[m], want[t].charAt(m) == '1', ev(ms[m], ts[t]));
		JMLCollection e = col("EMPTYCOLLECTION1", "JMLValueSet");
		assertEquals("JMLValueSet[]", e.toString());
		assertEquals(true, ev("ISEMPTY2", e, "JMLValueSet"));
		assertEquals(false, ev("NOTEMPTY2", e, "JMLValueSet"));
	}

	@Test public void sets() throws Exception {
		// From x, x2, y, x the object set keeps three elements (the repeated x drops by identity)
		// while the value set keeps two, since x2 equals x.
		JMLCollection os = conv("JMLObjectSet", x, x2, y, x), vs = col("CONVERTFROM2", l(x, x2, y), "JMLValueSet");
		String before = os + " " + vs;
		assertEquals(i(3), ev("INT_SIZE2", os, "JMLObjectSet"));
		assertEquals(i(2), ev("INT_SIZE2", vs, "JMLValueSet"));
		assertEquals(false, ev("HAS3", os, new String("y"), "JMLObjectSet"));
		assertEquals(true, ev("HAS3", vs, new String("y"), "JMLValueSet"));
		assertEquals(i(1), ev("COUNT3", vs, x2, "JMLValueSet"));
		assertTrue(os.elements().contains(ev("CHOOSE2", os, "JMLObjectSet")));
		assertEquals(true, ev("NOTEMPTY2", os, "JMLObjectSet"));
		assertEquals(false, ev("ISEMPTY2", vs, "JMLValueSet"));
		// Adding x2 to the value set changes nothing because x is already present and stays first;
		// INSERT3 on a set appends z at the end.
		assertEquals(l(x, y), col("ADD3", vs, x2, "JMLValueSet").elements());
		assertEquals(l(x, x2, y, z), col("INSERT3", os, z, "JMLObjectSet").elements());
		JMLCollection o2 = conv("JMLObjectSet", y, x2);
		assertEquals(l(x), col("DIFFERENCE3", os, o2, "JMLObjectSet").elements());
		assertEquals(l(x2, y), col("INTERSECTION3", os, o2, "JMLObjectSet").elements());
		assertEquals(true, ev("ISSUBSET3", o2, os, "JMLObjectSet"));
		assertEquals(true, ev("ISPROPERSUBSET3", o2, os, "JMLObjectSet"));
		assertEquals(false, ev("ISPROPERSUBSET3", os, os, "JMLObjectSet"));
		assertEquals(true, ev("ISNOTSUBSET3", os, o2, "JMLObjectSet"));
		assertEquals(true, ev("EQUALS3", conv("JMLValueSet", y, x2), vs, "JMLValueSet"));
		assertEquals(false, ev("EQUALS3", conv("JMLObjectSet", y, x2, new String("x")), os, "JMLObjectSet"));
		// CONTAINSALL3 takes a List and ignores its repeats; the value set matches the fresh "x"
		// by equals, the object set does not.
		assertEquals(true, ev("CONTAINSALL3", vs, l(new String("x"), y, y), "JMLValueSet"));
		assertEquals(false, ev("CONTAINSALL3", os, l(new String("x")), "JMLObjectSet"));
		assertEquals(true, ev("CONTAINSALLELEMS3", os, o2, "JMLObjectSet"));
		assertEquals(true, ev("ISINSERTIONINTO4", col("ADD3", o2, z, "JMLObjectSet"), o2, z, "JMLObjectSet"));
		assertEquals(false, ev("ISINSERTIONINTO4", os, o2, z, "JMLObjectSet"));
		// An unbound VarObject may join an object set, and BOUNDSET2 returns the collection
		// without it.
		VarObject post = new VarObject();
		JMLCollection withVar = col("ADD3", os, post, "JMLObjectSet");
		assertEquals(l(x, x2, y, post), withVar.elements());
		assertEquals(os.elements(), col("BOUNDSET2", withVar, "JMLObjectSet").elements());
		assertEquals(l(x, x2, y), ev("NEWARRAYLIST1", os));
		assertEquals(before, os + " " + vs);
	}

	@Test public void bags() throws Exception {
		JMLCollection b = conv("JMLValueBag", x, y, x2), c = conv("JMLValueBag", new String("x"), z);
		String before = b + " " + c;
		assertEquals(i(3), ev("INT_SIZE2", b, "JMLValueBag"));
		assertEquals(i(2), ev("COUNT3", b, "x", "JMLValueBag"));
		assertEquals(l(x, x, y), ev("NEWARRAYLIST1", b));
		JMLCollection more = col("ADDBAG4", b, y, i(2), "JMLValueBag");
		assertEquals(i(3), ev("COUNT3", more, y, "JMLValueBag"));
		assertEquals(i(3), ev("COUNT3", col("ADD3", b, x, "JMLValueBag"), x, "JMLValueBag"));
		assertEquals(true, ev("ISSUBBAG3", b, more, "JMLValueBag"));
		assertEquals(true, ev("ISPROPERSUBBAG3", b, more, "JMLValueBag"));
		assertEquals(false, ev("ISSUBBAG3", more, b, "JMLValueBag"));
		assertEquals(false, ev("ISPROPERSUBBAG3", b, b, "JMLValueBag"));
		// more is {x:2, y:3}; taking away {y:2, z:1} leaves {x:2, y:1}, and the absence of z is
		// ignored.
		assertEquals(l(x, x, y), ev("NEWARRAYLIST1", col("DIFFERENCE3", more, conv("JMLValueBag", y, y, z), "JMLValueBag")));
		// The intersection takes the smaller count: x is counted 2 in b and 1 in c, giving one x.
		assertEquals(l(x), ev("NEWARRAYLIST1", col("INTERSECTION3", b, c, "JMLValueBag")));
		assertEquals(true, ev("EQUALS3", b, conv("JMLValueBag", y, x, x), "JMLValueBag"));
		assertEquals(false, ev("EQUALS3", b, conv("JMLValueBag", y, x), "JMLValueBag"));
		// Only membership is checked: c holds x once yet contains all elements of a bag holding x
		// twice.
		assertEquals(true, ev("CONTAINSALLELEMS3", c, conv("JMLValueBag", x, x), "JMLValueBag"));
		assertEquals(before, b + " " + c);
	}

	@Test public void sequences() throws Exception {
		String t = "JMLValueSequence";
		JMLCollection s = conv(t, x, y, z), p = conv(t, x2, y);
		String before = s + " " + p;
		// FIRST2 is handed a variable bound to s, so operations accept bound variables in place of
		// collections.
		VarObject v = cs.newVariable();
		cs.bind(v, s);
		assertEquals(x, ev("FIRST2", v, t));
		assertEquals(z, ev("LAST2", s, t));
		assertEquals(l(x, y), col("HEADER2", s, t).elements());
		assertEquals(l(x, y), col("FIRST3", s, i(2), t).elements());
		assertEquals(l(y, z), col("LAST3", s, i(2), t).elements());
		assertEquals(y, ev("ITEMAT3", s, i(1), t));
		assertEquals(i(2), ev("INDEXOF3", s, new String("z"), t));
		assertEquals(i(-1), ev("INDEXOF3", p, z, t));
		assertEquals(l(x, y, z, x), col("INSERTBACK3", s, x, t).elements());
		// CONSSEQ3 and sequence INSERT3 both put the item in front, unlike INSERTBACK3.
		assertEquals(l(z, x, y, z), col("CONSSEQ3", z, s, t).elements());
		assertEquals(l(z, x, y, z), col("INSERT3", s, z, t).elements());
		assertEquals(l(x, y, x, z), col("INSERTAFTERINDEX4", s, i(1), x, t).elements());
		assertEquals(l(x, y, z, x, y), col("CONCAT3", s, p, t).elements());
		assertEquals(i(2), ev("COUNT3", col("CONCAT3", s, p, t), y, t));
		assertEquals(true, ev("ISPREFIX3", p, s, t));
		assertEquals(true, ev("ISPROPERPREFIX3", p, s, t));
		assertEquals(false, ev("ISPROPERPREFIX3", s, s, t));
		// The same p and s fail as a JMLObjectSequence, because x2 is not the same object as x.
		assertEquals(false, ev("ISPREFIX3", p, s, "JMLObjectSequence"));
		assertEquals(true, ev("ISINSERTIONINTO4", s, p, z, t));
		assertEquals(false, ev("ISINSERTIONINTO4", s, p, y, t));
		assertEquals(false, ev("EQUALS3", s, conv(t, z, y, x), t));
		assertEquals(true, ev("EQUALS3", p, conv(t, x, y), t));
		assertEquals(before, s + " " + p);
	}

	@Test public void mapsAndRelations() throws Exception {
		String m = "JMLObjectToValueMap", r = "JMLObjectToValueRelation";
		JMLCollection p1 = col("MAKEPAIRS3", x, i(1), m), map = conv(m, p1, col("MAKEPAIRS3", y, i(2), m));
		// COMBINE3 joins map with {x to 3, x to 1}; the repeated pair x to 1 is kept once, giving
		// the three pairs printed below.
		JMLCollection rel = col("COMBINE3", map, conv(r, col("MAKEPAIRS3", x, i(3), r), p1), r);
		String before = map + " " + rel;
		assertEquals(l(x, i(1)), p1.elements());
		assertEquals("JMLObjectToValueRelation[[x, 1], [y, 2], [x, 3]]", rel.toString().replace("JMLObjectSequence", ""));
		assertEquals(i(2), ev("APPLY3", map, y, m));
		assertEquals(true, ev("ISDEFINEDAT3", map, x, m));
		// Keys of an ObjectToValue map are found by identity, so x2 is not a key.
		assertEquals(false, ev("ISDEFINEDAT3", map, x2, m));
		JMLCollection img = col("ELEMENTIMAGE3", rel, x, r);
		assertEquals("JMLValueSet[1, 3]", img.toString());
		assertEquals(true, ev("ISAFUNCTION2", map, m));
		assertEquals(false, ev("ISAFUNCTION2", rel, r));
		JMLCollection inv = col("INVERSE2", rel, r);
		assertEquals("JMLValueToObjectRelation[[1, x], [2, y], [3, x]]", inv.toString().replace("JMLObjectSequence", ""));
		assertSame(x, ev("APPLY3", inv, i(3), "JMLValueToObjectRelation"));
		// Values compare across wrapper kinds: the pair with MyLong 2 matches y to MyInteger 2.
		assertEquals(true, ev("HAS3", rel, col("MAKEPAIRS3", y, new MyLong(2), r), r));
		assertEquals(before, map + " " + rel);
	}

	@Test public void errors() throws Exception {
		VarObject post = new VarObject();
		JMLCollection vs = conv("JMLValueSet", x, y), s = conv("JMLValueSequence", x, y);
		// Unbound VarObjects are refused by value collections, an EqualsSequence and a map's
		// values, while object sets take them.
		fails(UnsupportedOperationException.class, "ADD3", vs, post, "JMLValueSet");
		fails(UnsupportedOperationException.class, "CONVERTFROM2", l(x, post), "JMLEqualsSequence");
		fails(UnsupportedOperationException.class, "INSERTBACK3", s, post, "JMLValueSequence");
		fails(UnsupportedOperationException.class, "MAKEPAIRS3", x, post, "JMLObjectToValueMap");
		fails(IndexOutOfBoundsException.class, "ITEMAT3", s, i(2), "JMLValueSequence");
		fails(IndexOutOfBoundsException.class, "INSERTAFTERINDEX4", s, i(2), z, "JMLValueSequence");
		fails(IndexOutOfBoundsException.class, "LAST3", s, i(3), "JMLValueSequence");
		JMLCollection empty = col("EMPTYCOLLECTION1", "JMLObjectSet");
		fails(IndexOutOfBoundsException.class, "CHOOSE2", empty, "JMLObjectSet");
		fails(IndexOutOfBoundsException.class, "FIRST2", empty, "JMLObjectSequence");
		fails(JmleException.class, "APPLY3", conv("JMLValueToValueMap"), x, "JMLValueToValueMap");

		// A bag element built with true as its last argument refuses more copies of that exact
		// object: CANADDBAG4 is false for x but true for the distinct x2 and for y, whose flag is
		// false.
		JMLCollection firm = new JMLCollection("JMLObjectBag", l(new ObjectBagElem(x, 2, true), new ObjectBagElem(y, 1, false)));
		String before = firm.toString();
		assertEquals(false, ev("CANADDBAG4", firm, x, i(1), "JMLObjectBag"));
		assertEquals(true, ev("CANADDBAG4", firm, x2, i(1), "JMLObjectBag"));
		assertEquals(true, ev("CANADDBAG4", firm, y, i(1), "JMLObjectBag"));
		fails(JmleException.class, "ADDBAG4", firm, x, i(1), "JMLObjectBag");
		assertEquals("JMLObjectBag[(x, 2), (y, 3)]", col("ADDBAG4", firm, y, i(2), "JMLObjectBag").toString());
		assertEquals(before, firm.toString());
	}
}
