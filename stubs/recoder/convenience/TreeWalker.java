/* Stand-in for recoder's TreeWalker, which no package registry serves: visits a tree depth first,
 * each element before its children. The children of an element are taken when it is reached. */
package recoder.convenience;

import java.util.ArrayDeque;
import java.util.Deque;

import recoder.java.ProgramElement;

public class TreeWalker {

	private final Deque<ProgramElement> pending = new ArrayDeque<ProgramElement>();

	private ProgramElement current;

	public TreeWalker(ProgramElement root) {
		pending.push(root);
	}

	public boolean next() {
		current = pending.poll();
		if (current == null)
			return false;
		for (int i = current.getChildCount() - 1; i >= 0; i--)
			pending.push(current.getChildAt(i));
		return true;
	}

	public ProgramElement getProgramElement() {
		return current;
	}

}
