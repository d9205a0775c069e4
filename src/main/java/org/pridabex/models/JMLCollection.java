package org.pridabex.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A value of a JML model collection: its model type name (such as "JMLObjectSet",
 * "JMLValueBag", "JMLEqualsSequence", "JMLObjectToObjectMap") and its elements in order. A map
 * or relation holds its pairs, each a two-element sequence (key, value). What the elements mean
 * (set, bag, sequence, identity or equals) is up to the operations that read the type name.
 */
public class JMLCollection {
	private final String typeName;
	private final List elems;

	public JMLCollection(String typeName) {
		this.typeName = typeName;
		this.elems = new ArrayList();
	}

	public JMLCollection(String typeName, Collection elems) {
		this.typeName = typeName;
		this.elems = new ArrayList(elems);
	}

	public String getTypeName() {
		return typeName;
	}

	/**
	 * The element list itself, for filling a new collection.
	 */
	public List elements() {
		return elems;
	}

	public int size() {
		return elems.size();
	}

	public Object get(int i) {
		return elems.get(i);
	}

	public String toString() {
		return typeName + elems;
	}
}
