/* Stand-in for recoder's ASTList, which no package registry serves: a list of program elements. */
package recoder.list.generic;

import java.util.List;

import recoder.java.ProgramElement;

public interface ASTList<E extends ProgramElement> extends List<E> {
}
