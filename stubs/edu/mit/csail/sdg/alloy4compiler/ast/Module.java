/* Stand-in for the Alloy 4 compiler's Module, which no package registry serves: only the type that
 * rfm.alloy.CoverageClauseCallback names. */
package edu.mit.csail.sdg.alloy4compiler.ast;

public class Module {
}
