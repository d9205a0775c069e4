/* Stand-in for recoder's ASTArrayList, which no package registry serves: an ASTList held in an array. */
package recoder.list.generic;

import java.util.ArrayList;

import recoder.java.ProgramElement;

public class ASTArrayList<E extends ProgramElement> extends ArrayList<E> implements ASTList<E> {

	private static final long serialVersionUID = 1L;

}
