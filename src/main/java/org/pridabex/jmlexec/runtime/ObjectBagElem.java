/*
 * Holds one bag entry: a key object, its count and a flag saying whether the count is firm. The
 * count and the flag can be changed, and sameKey matches keys by reference identity.
 */
package org.pridabex.jmlexec.runtime;

class  ObjectBagElem implements BagElem {
	private Object key;
	private int count;
	private boolean isFirm;

	public ObjectBagElem(Object key, int count, boolean isFirm) {
		this.key = key;
		this.count = count;
		this.isFirm = isFirm;
	}
	
	public boolean sameKey(Object key1) {
		return this.key == key1;
	}
	
	public Object getKey() {
		return key;
	}
	public int getCount() {
		return count;
	}

	public boolean countIsFirm() {
		return isFirm;
	}

		public void setFirm(boolean isFirm) {
			this.isFirm = isFirm;
		}

	public void setCount(int count) {
		this.count = count;
	}
	
	public String toString() {
		return "(" + key + ", " + count + ")";
	}
}
