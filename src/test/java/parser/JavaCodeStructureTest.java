/*
 * Runs the branch instrumenter on the Sample resource with the flag prefix "cond": translate must
 * add a true and a false assignment to a static boolean for each if and still compile, and each
 * MethodDeclaration reports its branch and path counts and, from a map of covered outcomes, the
 * outcomes still to reach.
 */
package parser;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import javax.tools.ToolProvider;

import org.junit.Test;

import parser.declarations.MethodDeclaration;

public class JavaCodeStructureTest {

	private static JavaCodeStructure sample() {
		// The second argument names a method; noIf has no if, and translate wraps its body in
		// if(true) with flag cond_6.
		return new JavaCodeStructure(new JavaCodeParser(new File("src/test/resources/parser/Sample.java"), "cond"), "noIf");
	}

	@Test
	public void translateInstrumentsEveryBranchAndCompiles() throws Exception {
		String source = sample().translate(0);
		// Seven flags, matching the four ifs of max, the two in the catch blocks of other and the
		// one added to noIf; switch, loops and the anonymous class add none.
		for (int n = 0; n <= 6; n++) {
			assertTrue(source.contains("static boolean cond_" + n + ";"));
			assertTrue(source.contains("cond_" + n + " = true;"));
			assertTrue(source.contains("cond_" + n + " = false;"));
		}
		assertFalse(source.contains("cond_7"));
		assertTrue(source.contains("int noIf() {if(true){cond_6 = true;"));
		Path dir = Files.createTempDirectory("instrumented");
		Path file = Files.writeString(dir.resolve("Sample.java"), source);
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), file.toString()));
	}

	@Test
	public void methodCountsAndFrontier() {
		JavaCodeStructure structure = sample();
		MethodDeclaration max = structure.getMethodDeclaration("max");
		assertSame(max, structure.getMethodDeclaration("sample.Sample.max"));
		// Four ifs with two outcomes each give 8 branches and 8 paths.
		assertEquals(8, max.getNumberOfBranches());
		assertEquals(8, max.getNumberOfPaths(0));

		Map<Integer, Set<Boolean>> covered = new HashMap<>(), frontier = new TreeMap<>();
		assertTrue(max.getUncoveredFrontier(covered, frontier));
		// With nothing covered, only the first if's two outcomes are open.
		assertEquals("{0=[false, true]}", frontier.toString());

		covered.put(0, Set.of(true, false));
		covered.put(1, Set.of(true));
		covered.put(2, Set.of(true));
		frontier.clear();
		assertTrue(max.getUncoveredFrontier(covered, frontier));
		assertEquals("{1=[false], 2=[false], 3=[false, true]}", frontier.toString());

		covered.put(3, Set.of(false));
		frontier.clear();
		// Once every if has some outcome covered the result is false, though outcomes remain
		// listed.
		assertFalse(max.getUncoveredFrontier(covered, frontier));
		assertEquals("{1=[false], 2=[false], 3=[true]}", frontier.toString());
	}

	@Test
	public void synchronizedBlockCountsItsBranches() throws Exception {
		Path file = Files.writeString(Files.createTempDirectory("sync").resolve("T3.java"),
				"public class T3 {\n\tint f(int x) {\n\t\tsynchronized (this) {\n\t\t\tif (x > 0) return 1;\n\t\t}\n\t\treturn 0;\n\t}\n}\n");
		JavaCodeStructure structure = new JavaCodeStructure(new JavaCodeParser(file.toFile(), "cond"), "f");
		MethodDeclaration f = structure.getMethodDeclaration("f");
		// An if inside a synchronized block is found and instrumented: one flag, two branches.
		assertEquals(2, f.getNumberOfBranches());
		assertEquals(2, f.getNumberOfPaths(0));
		String source = structure.translate(0);
		assertEquals(1, source.split("static boolean cond_0;", -1).length - 1);
		assertFalse(source.contains("cond_1"));
		Map<Integer, Set<Boolean>> frontier = new TreeMap<>();
		assertTrue(f.getUncoveredFrontier(new HashMap<>(), frontier));
		assertEquals("{0=[false, true]}", frontier.toString());
	}

	@Test
	public void unknownMethodIsNull() {
		assertNull(sample().getMethodDeclaration("missing"));
		assertNull(sample().getMethodDeclaration("sample.Sample.missing"));
	}
}
