package org.pridabex.jmlexec.runtime;

/**
 * One distinct element of a bag with its count. A firm count may not grow.
 */
public interface BagElem {
	public abstract boolean sameKey(Object key);
	public abstract Object getKey();
	public abstract int getCount();
	public abstract void setCount(int count);
	public abstract boolean countIsFirm();
	public abstract void setFirm(boolean isFirm);
}
