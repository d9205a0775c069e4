/* Stand-in for recoder's Expression, which no package registry serves. */
package recoder.java;

public interface Expression extends ProgramElement {
}
