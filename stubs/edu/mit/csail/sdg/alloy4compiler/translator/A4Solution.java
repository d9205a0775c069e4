/* Stand-in for the Alloy 4 compiler's A4Solution, which no package registry serves: only the type that
 * rfm.alloy.CoverageClauseCallback names. */
package edu.mit.csail.sdg.alloy4compiler.translator;

public class A4Solution {
}
