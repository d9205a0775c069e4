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
		return new JavaCodeStructure(new JavaCodeParser(new File("src/test/resources/parser/Sample.java"), "cond"), "noIf");
	}

	@Test
	public void translateInstrumentsEveryBranchAndCompiles() throws Exception {
		String source = sample().translate(0);
		for (int n = 0; n <= 5; n++) {
			assertTrue(source.contains("static boolean cond_" + n + ";"));
			assertTrue(source.contains("cond_" + n + " = true;"));
			assertTrue(source.contains("cond_" + n + " = false;"));
		}
		assertFalse(source.contains("cond_6"));
		assertTrue(source.contains("int noIf() {if(true){cond_5 = true;"));
		Path dir = Files.createTempDirectory("instrumented");
		Path file = Files.writeString(dir.resolve("Sample.java"), source);
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), file.toString()));
	}

	@Test
	public void methodCountsAndFrontier() {
		JavaCodeStructure structure = sample();
		MethodDeclaration max = structure.getMethodDeclaration("max");
		assertSame(max, structure.getMethodDeclaration("sample.Sample.max"));
		assertEquals(8, max.getNumberOfBranches());
		assertEquals(8, max.getNumberOfPaths(0));

		Map<Integer, Set<Boolean>> covered = new HashMap<>(), frontier = new TreeMap<>();
		assertTrue(max.getUncoveredFrontier(covered, frontier));
		assertEquals("{0=[false, true]}", frontier.toString());

		covered.put(0, Set.of(true, false));
		covered.put(1, Set.of(true));
		covered.put(2, Set.of(true));
		frontier.clear();
		assertTrue(max.getUncoveredFrontier(covered, frontier));
		assertEquals("{1=[false], 2=[false], 3=[false, true]}", frontier.toString());

		covered.put(3, Set.of(false));
		frontier.clear();
		assertFalse(max.getUncoveredFrontier(covered, frontier));
		assertEquals("{1=[false], 2=[false], 3=[true]}", frontier.toString());
	}

	@Test
	public void unknownMethodIsNull() {
		assertNull(sample().getMethodDeclaration("missing"));
		assertNull(sample().getMethodDeclaration("sample.Sample.missing"));
	}
}
