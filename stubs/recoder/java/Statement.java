/* Stand-in for recoder's Statement, which no package registry serves. */
package recoder.java;

public interface Statement extends ProgramElement {
}
