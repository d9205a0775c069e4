/*
 * Feeds a small class source to runIt, takes the first result as a CompilationUnit and builds a
 * TreeWalker over it; the test passes if nothing throws.
 */
package recoder.testsuite.parser;

import java.util.List;

import recoder.convenience.TreeWalker;
import recoder.java.CompilationUnit;
import recoder.testsuite.RecoderTestCase;

public class ParserTest extends RecoderTestCase {
	
	public void testIdentifierPositions() throws Exception {
		String cuText = 
			"class X {\n" +
			"	void foo(java.lang.String vs) {\n" +
			"		foo(vs);\n" +
			"	}\n" +
			"}\n";
		List<?> cus = runIt(cuText);
		CompilationUnit cu = (CompilationUnit) cus.get(0);
		new TreeWalker(cu);
	}
}
