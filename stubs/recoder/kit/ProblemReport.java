/* Stand-in for recoder's ProblemReport, which no package registry serves: the result type of a
 * transformation. */
package recoder.kit;

public class ProblemReport {
}
