package org.pridabex.jmlexec.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.pridabex.models.JMLCollection;

/**
 * Model-collection operations called by the generated method classes. Each takes its collections
 * first and the model type name last (such as "JMLObjectSet", "JMLValueBag", "JMLEqualsSequence",
 * "JMLObjectToValueMap", "JMLValueToValueRelation") and returns its result. "Object" kinds
 * compare elements as == does (ObjUtil.isEqualEqual, the test of ObjectArrayList); "Value" and
 * "Equals" kinds compare by equals and refuse a VarObject (ObjUtil.ground). A set holds each
 * element once, a bag one BagElem per distinct element, a sequence its elements in order, a map or
 * relation its pairs (two-element sequences, key first). Inputs are never changed; new objects are
 * registered in freshObjs. Indices out of range and choose/first on an empty collection throw
 * IndexOutOfBoundsException.
 */
public class JMLTool {
	/**
	 * Every object a runtime helper creates, held by identity.
	 */
	public static final Set freshObjs = Collections.newSetFromMap(new IdentityHashMap());

	/**
	 * The type name of the pairs of maps and relations.
	 */
	private static final String PAIR = "JMLObjectSequence";

	public static boolean isSet(String t) {
		return t.endsWith("Set");
	}

	public static boolean isBag(String t) {
		return t.endsWith("Bag");
	}

	public static boolean isSeq(String t) {
		return t.endsWith("Sequence");
	}

	public static boolean isObjSeq(String t) {
		return t.equals("JMLObjectSequence");
	}

	public static boolean isSetMapOrRel(String t) {
		return isSet(t) || isMapOrRel(t);
	}

	public static boolean isSetBagMapOrRel(String t) {
		return isSetMapOrRel(t) || isBag(t);
	}

	public static JMLCollection emptyCollection(String t) {
		return coll(t, new ArrayList());
	}

	/**
	 * The elements of c, those of a bag repeated by their counts.
	 */
	public static ArrayList newArrayList(JMLCollection c) {
		ArrayList l = new ArrayList();
		for (Object o : c.elements())
			l.addAll(Collections.nCopies(mult(o), key(o)));
		return (ArrayList) fresh(l);
	}

	/**
	 * src is an Object[] or a java.util.Collection.
	 */
	public static JMLCollection convertFrom(Object src, String t) {
		List l = new ArrayList();
		for (Object e : src instanceof Object[] ? Arrays.asList((Object[]) src) : (Collection) src)
			put(l, e, 1, t);
		return coll(t, l);
	}

	public static MyInteger int_size(JMLCollection c, String t) {
		return num(total(c));
	}

	public static boolean isEmpty(JMLCollection c, String t) {
		return c.size() == 0;
	}

	public static boolean notEmpty(JMLCollection c, String t) {
		return c.size() > 0;
	}

	public static Object choose(JMLCollection c, String t) {
		return key(c.get(0));
	}

	/**
	 * c without its VarObject elements.
	 */
	public static JMLCollection boundSet(JMLCollection c, String t) {
		List l = copy(c);
		l.removeIf(o -> key(o) instanceof VarObject);
		return coll(t, l);
	}

	public static Object first(JMLCollection c, String t) {
		return c.get(0);
	}

	public static Object last(JMLCollection c, String t) {
		return c.get(c.size() - 1);
	}

	public static JMLCollection header(JMLCollection c, String t) {
		return coll(t, c.elements().subList(0, c.size() - 1));
	}

	public static JMLCollection first(JMLCollection c, MyInteger n, String t) {
		return coll(t, c.elements().subList(0, n.intValue()));
	}

	public static JMLCollection last(JMLCollection c, MyInteger n, String t) {
		return coll(t, c.elements().subList(c.size() - n.intValue(), c.size()));
	}

	public static boolean has(JMLCollection c, Object e, String t) {
		return find(c.elements(), e, t) >= 0;
	}

	public static MyInteger count(JMLCollection c, Object e, String t) {
		return num(occurrences(c.elements(), e, t));
	}

	public static MyInteger indexOf(JMLCollection c, Object e, String t) {
		return num(find(c.elements(), e, t));
	}

	public static Object itemAt(JMLCollection c, MyInteger i, String t) {
		return c.get(i.intValue());
	}

	/**
	 * A set (map, relation) gets e unless it holds it, a bag one more e, a sequence e at its end.
	 */
	public static JMLCollection add(JMLCollection c, Object e, String t) {
		return coll(t, put(copy(c), e, 1, t));
	}

	/**
	 * A sequence gets e at its front; other collections as by add.
	 */
	public static JMLCollection insert(JMLCollection c, Object e, String t) {
		return isSeq(t) ? at(c, 0, e, t) : add(c, e, t);
	}

	public static JMLCollection insertBack(JMLCollection c, Object e, String t) {
		return at(c, c.size(), e, t);
	}

	public static JMLCollection consSeq(Object e, JMLCollection c, String t) {
		return at(c, 0, e, t);
	}

	public static JMLCollection insertAfterIndex(JMLCollection c, MyInteger i, Object e, String t) {
		return at(c, i.intValue() + 1, e, t);
	}

	/**
	 * Bag c with n more copies of e; a firm count of e cannot grow.
	 */
	public static JMLCollection addBag(JMLCollection c, Object e, MyInteger n, String t) {
		return coll(t, put(copy(c), e, n.intValue(), t));
	}

	public static boolean canAddBag(JMLCollection c, Object e, MyInteger n, String t) {
		int i = find(c.elements(), e, t);
		return i < 0 || n.intValue() <= 0 || !((BagElem) c.get(i)).countIsFirm();
	}

	public static JMLCollection concat(JMLCollection a, JMLCollection b, String t) {
		List l = copy(a);
		l.addAll(b.elements());
		return coll(t, l);
	}

	public static JMLCollection difference(JMLCollection a, JMLCollection b, String t) {
		return meet(a, b, t, false);
	}

	public static JMLCollection intersection(JMLCollection a, JMLCollection b, String t) {
		return meet(a, b, t, true);
	}

	/**
	 * The union of two maps or relations (as sets of pairs).
	 */
	public static JMLCollection combine(JMLCollection a, JMLCollection b, String t) {
		List l = copy(a);
		for (Object o : b.elements())
			put(l, key(o), mult(o), t);
		return coll(t, l);
	}

	public static boolean equals(JMLCollection a, JMLCollection b, String t) {
		return same(a.elements(), b.elements(), t);
	}

	public static boolean containsAll(JMLCollection c, Collection es, String t) {
		return within(es, c.elements(), t, false);
	}

	public static boolean containsAllElems(JMLCollection c, JMLCollection d, String t) {
		return within(d.elements(), c.elements(), t, false);
	}

	/**
	 * Every element of a occurs in b at least as often (so this is also isSubbag).
	 */
	public static boolean isSubset(JMLCollection a, JMLCollection b, String t) {
		return within(a.elements(), b.elements(), t, true);
	}

	public static boolean isProperSubset(JMLCollection a, JMLCollection b, String t) {
		return isSubset(a, b, t) && total(a) < total(b);
	}

	public static boolean isNotSubset(JMLCollection a, JMLCollection b, String t) {
		return !isSubset(a, b, t);
	}

	public static boolean isSubbag(JMLCollection a, JMLCollection b, String t) {
		return isSubset(a, b, t);
	}

	public static boolean isProperSubbag(JMLCollection a, JMLCollection b, String t) {
		return isProperSubset(a, b, t);
	}

	public static boolean isPrefix(JMLCollection a, JMLCollection b, String t) {
		return prefix(a.elements(), b.elements(), t);
	}

	public static boolean isProperPrefix(JMLCollection a, JMLCollection b, String t) {
		return a.size() < b.size() && isPrefix(a, b, t);
	}

	/**
	 * s is u with e inserted: for a sequence at some position, otherwise as by add.
	 */
	public static boolean isInsertionInto(JMLCollection s, JMLCollection u, Object e, String t) {
		if (!isSeq(t))
			return same(s.elements(), put(copy(u), e, 1, t), t);
		for (int i = 0; i < s.size(); i++) {
			List l = copy(s);
			if (eq(t, l.remove(i), e) && same(l, u.elements(), t))
				return true;
		}
		return false;
	}

	public static Object apply(JMLCollection m, Object k, String t) {
		List l = image(m, k, t);
		if (l.isEmpty())
			throw new JmleException("Error: " + t + " is not defined at " + k + ".");
		return l.get(0);
	}

	public static boolean isDefinedAt(JMLCollection m, Object k, String t) {
		return !image(m, k, t).isEmpty();
	}

	public static JMLCollection elementImage(JMLCollection m, Object k, String t) {
		return coll(side(t, 1), image(m, k, t));
	}

	/**
	 * The relation of the swapped pairs; a JMLObjectToValueMap gives a JMLValueToObjectRelation.
	 */
	public static JMLCollection inverse(JMLCollection m, String t) {
		List l = new ArrayList();
		for (Object p : m.elements())
			l.add(pair(((JMLCollection) p).get(1), ((JMLCollection) p).get(0)));
		String k = side(t, 0), v = side(t, 1);
		return coll(v.substring(0, v.length() - 3) + "To" + k.substring(3, k.length() - 3) + "Relation", l);
	}

	public static boolean isaFunction(JMLCollection m, String t) {
		for (Object p : m.elements())
			if (image(m, ((JMLCollection) p).get(0), t).size() > 1)
				return false;
		return true;
	}

	public static JMLCollection makePairs(Object k, Object v, String t) {
		ground(side(t, 0), k);
		ground(side(t, 1), v);
		return pair(k, v);
	}

	private static Object fresh(Object o) {
		freshObjs.add(o);
		return o;
	}

	private static JMLCollection coll(String t, List l) {
		return (JMLCollection) fresh(new JMLCollection(t, l));
	}

	private static MyInteger num(int n) {
		return (MyInteger) fresh(new MyInteger(n));
	}

	private static JMLCollection pair(Object k, Object v) {
		return coll(PAIR, Arrays.asList(new Object[] {k, v}));
	}

	private static boolean isMapOrRel(String t) {
		return t.endsWith("Map") || t.endsWith("Relation");
	}

	/**
	 * For a map or relation type, the set type of its keys (s 0) or values (s 1), such as
	 * "JMLValueSet" for the values of a "JMLObjectToValueMap".
	 */
	private static String side(String t, int s) {
		int to = t.indexOf("To");
		return "JML" + (s == 0 ? t.substring(3, to) : t.substring(to + 2, t.length() - (t.endsWith("Map") ? 3 : 8))) + "Set";
	}

	/**
	 * Whether a and b are the same element of a collection of type t; two pairs are when their
	 * keys and their values are.
	 */
	private static boolean eq(String t, Object a, Object b) {
		if (isMapOrRel(t))
			return eq(side(t, 0), ((JMLCollection) a).get(0), ((JMLCollection) b).get(0))
				&& eq(side(t, 1), ((JMLCollection) a).get(1), ((JMLCollection) b).get(1));
		return t.startsWith("JMLObject") ? ObjUtil.isEqualEqual(a, b) : ObjUtil.equalsOrNull(a, b);
	}

	/**
	 * Refuses a VarObject as element (or pair part) of a Value or Equals collection.
	 */
	private static void ground(String t, Object e) {
		if (isMapOrRel(t)) {
			ground(side(t, 0), ((JMLCollection) e).get(0));
			ground(side(t, 1), ((JMLCollection) e).get(1));
		} else if (!t.startsWith("JMLObject"))
			ObjUtil.ground(e);
	}

	/**
	 * The element of a bag entry, else o itself.
	 */
	private static Object key(Object o) {
		return o instanceof BagElem ? ((BagElem) o).getKey() : o;
	}

	private static int mult(Object o) {
		return o instanceof BagElem ? ((BagElem) o).getCount() : 1;
	}

	/**
	 * The index of the first element (or bag entry) of l that is e, else -1.
	 */
	private static int find(List l, Object e, String t) {
		for (int i = 0; i < l.size(); i++)
			if (eq(t, key(l.get(i)), e))
				return i;
		return -1;
	}

	private static int total(JMLCollection c) {
		int n = 0;
		for (Object o : c.elements())
			n += mult(o);
		return n;
	}

	private static int occurrences(List l, Object e, String t) {
		int n = 0;
		for (Object o : l)
			if (eq(t, key(o), e))
				n += mult(o);
		return n;
	}

	/**
	 * The elements of c, with new bag entries so that changing a count leaves c as it was.
	 */
	private static List copy(JMLCollection c) {
		List l = new ArrayList();
		for (Object o : c.elements())
			l.add(o instanceof BagElem ? new ObjectBagElem(key(o), mult(o), ((BagElem) o).countIsFirm()) : o);
		return l;
	}

	/**
	 * Adds n copies of e to l, the elements of a new collection of type t: a sequence gets e at
	 * its end, a bag a count raised by n (refused when firm), a set, map or relation e once.
	 */
	private static List put(List l, Object e, int n, String t) {
		ground(t, e);
		int i = isSeq(t) ? -1 : find(l, e, t);
		if (n <= 0)
			return l;
		if (i < 0)
			l.add(isBag(t) ? new ObjectBagElem(e, n, false) : e);
		else if (isBag(t)) {
			BagElem b = (BagElem) l.get(i);
			if (b.countIsFirm())
				throw new JmleException("Error: firm count of " + e + " in " + t + " cannot grow.");
			b.setCount(b.getCount() + n);
		}
		return l;
	}

	/**
	 * The values paired with k in m, each once.
	 */
	private static List image(JMLCollection m, Object k, String t) {
		List l = new ArrayList();
		for (Object p : m.elements())
			if (eq(side(t, 0), ((JMLCollection) p).get(0), k))
				put(l, ((JMLCollection) p).get(1), 1, side(t, 1));
		return l;
	}

	private static JMLCollection at(JMLCollection c, int i, Object e, String t) {
		ground(t, e);
		List l = copy(c);
		l.add(i, e);
		return coll(t, l);
	}

	/**
	 * The elements of a less their occurrences in b, or (both) only as often as they occur in b.
	 */
	private static JMLCollection meet(JMLCollection a, JMLCollection b, String t, boolean both) {
		List l = new ArrayList();
		for (Object o : a.elements()) {
			int n = occurrences(b.elements(), key(o), t);
			put(l, key(o), both ? Math.min(mult(o), n) : mult(o) - n, t);
		}
		return coll(t, l);
	}

	/**
	 * Whether every element of a is in b; counted: at least as often.
	 */
	private static boolean within(Collection a, List b, String t, boolean counted) {
		for (Object o : a)
			if ((counted ? mult(o) : 1) > occurrences(b, key(o), t))
				return false;
		return true;
	}

	private static boolean prefix(List a, List b, String t) {
		if (a.size() > b.size())
			return false;
		for (int i = 0; i < a.size(); i++)
			if (!eq(t, a.get(i), b.get(i)))
				return false;
		return true;
	}

	private static boolean same(List a, List b, String t) {
		if (isSeq(t))
			return a.size() == b.size() && prefix(a, b, t);
		return within(a, b, t, true) && within(b, a, t, true);
	}
}
