/* Stand-in for recoder's RecoderTestCase, which no package registry serves: a JUnit 3 test case that
 * parses a source text. */
package recoder.testsuite;

import java.util.List;

import junit.framework.TestCase;
import recoder.CrossReferenceServiceConfiguration;
import recoder.java.CompilationUnit;

public abstract class RecoderTestCase extends TestCase {

	/** The compilation units of a source text. */
	protected List<CompilationUnit> runIt(String cuText) {
		return List.of(new CrossReferenceServiceConfiguration().getProgramFactory().parseCompilationUnit(cuText));
	}

}
