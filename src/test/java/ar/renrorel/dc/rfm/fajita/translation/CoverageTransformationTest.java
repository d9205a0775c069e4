/*
 * Runs each coverage transformation on source parsed from strings, then checks the rewritten
 * source as flattened text, checks the goal counts stored back in the configuration, and compiles
 * the result with the system Java compiler. Class coverage builds one goal per true/false mix of
 * the class's boolean queries. Branch coverage marks both arms of each if in the checked method.
 * Dual class-branch coverage does both on its first iteration and only branches on later ones. One
 * test also loads the compiled class and runs it to see which goal flags were set.
 */
package ar.renrorel.dc.rfm.fajita.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.renrorel.dc.rfm.fajita.FajitaConfiguration;
import ar.renrorel.dc.rfm.fajita.FajitaConfiguration.CoverageCriteria;

import java.io.StringWriter;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import recoder.CrossReferenceServiceConfiguration;
import recoder.java.CompilationUnit;

public class CoverageTransformationTest {

	@Rule
	public TemporaryFolder classes = new TemporaryFolder();

	/**
	 * Shared by every test; each call to the program factory parses a fresh compilation unit.
	 */
	private final CrossReferenceServiceConfiguration serviceConfiguration = new CrossReferenceServiceConfiguration();

	private static FajitaConfiguration configuration( String classToCheck , String methodToCheck , CoverageCriteria criteria ) {
		FajitaConfiguration configuration = new FajitaConfiguration();
		configuration.setClassToCheck( classToCheck );
		configuration.setMethodToCheck( methodToCheck );
		configuration.setCoverageCriteria( criteria );
		return configuration;
	}

	/** The source with each run of white space made one blank. */
	private static String flat( CompilationUnit unit ) {
		// Collapsing white space lets the assertions match on single-line text whatever layout
		// toSource produces.
		return unit.toSource().replaceAll( "\\s+" , " " );
	}

	private static int count( String text , String part ) {
		// The limit -1 keeps trailing empty pieces, so the piece count minus one is the number of
		// occurrences: "a,b," split on "," gives 3 pieces, so 2.
		return text.split( java.util.regex.Pattern.quote( part ) , -1 ).length - 1;
	}

	/** Compiles pairs of class name and source. */
	private void assertCompiles( String... namesAndSources ) throws Exception {
		List<JavaFileObject> files = new ArrayList<JavaFileObject>();
		// Arguments come in pairs, so an odd count would index past the end on the last source.
		for ( int i = 0 ; i < namesAndSources.length ; i += 2 ) {
			String source = namesAndSources[ i + 1 ];
			files.add( new SimpleJavaFileObject( URI.create( "string:///" + namesAndSources[ i ].replace( '.' , '/' ) + ".java" ) , JavaFileObject.Kind.SOURCE ) {
				@Override
				public CharSequence getCharContent( boolean ignoreEncodingErrors ) {
					return source;
				}
			} );
		}
		StringWriter errors = new StringWriter();
		// Class files go into the temporary folder, where branchesInsideOtherStatements later
		// loads them from.
		boolean compiled = ToolProvider.getSystemJavaCompiler().getTask( errors , null , null , List.of( "-d" , classes.getRoot().getPath() ) , null , files ).call();
		// On failure the message shows the compiler diagnostics followed by the first source.
		assertTrue( errors + namesAndSources[ 1 ] , compiled );
	}

	@Test
	public void classCoverage() throws Exception {
		CompilationUnit unit = serviceConfiguration.getProgramFactory().parseCompilationUnit( "package p;\nimport roops.util.RoopsArray;\npublic class Stack {\n"
				+ "int size;\npublic boolean isEmpty() { return size == 0; }\npublic Boolean isFull() { return size == 3; }\n"
				+ "//@ requires size > 0;\npublic boolean top() { return true; }\n/**\n * @requires size > 1\n */\npublic boolean pop() { return true; }\n"
				+ "//@ requires size > 2;\n/** Peeks. */\npublic boolean peek() { return true; }\n"
				+ "public boolean repOK() { return size >= 0; }\npublic boolean has(int x) { return x < size; }\npublic void push() { size++; }\n}\n" );
		FajitaConfiguration configuration = configuration( "p.Stack" , "push" , CoverageCriteria.CLASS_COVERAGE );
		// Goal 2 counts as already covered, so the initialization method asserted below resets
		// every goal except fajita_goal_2.
		configuration.setCoveredGoals( Set.of( 2 ) );
		new ClassTransformation( configuration , serviceConfiguration , unit ).execute();
		String source = flat( unit );
		// Four goals are the 2 × 2 true/false mixes of isEmpty and isFull.
		assertEquals( 4 , configuration.getDiscoveredGoals() );
		// goal 3 is the partition where both methods hold; the others negate them in all other ways
		List<String> partitions = configuration.getPartitionPerGoal();
		assertTrue( partitions.get( 3 ).matches( "isEmpty\\(\\) && isFull\\(\\)|isFull\\(\\) && isEmpty\\(\\)" ) );
		assertEquals( 4 , new HashSet<String>( partitions ).size() );
		for ( int goal = 0 ; goal < 4 ; goal++ ) {
			// Dropping every "!" from any goal must give goal 3's text, so the four goals differ
			// only in which calls are negated.
			assertEquals( partitions.get( 3 ) , partitions.get( goal ).replace( "!" , "" ) );
			assertTrue( source.contains( "if (" + partitions.get( goal ) + ") { fajita_goal_" + goal + " = true; }" ) );
			assertTrue( source.contains( "public static boolean fajita_goal_" + goal + ";" ) );
		}
		// The input has no if of its own, so exactly the four goal tests are present.
		assertEquals( 4 , count( source , "if (" ) );
		// The specification comments before peek must still be there, unchanged and in their
		// place.
		assertTrue( source.contains( "//@ requires size > 2; /** Peeks. */ public boolean peek()" ) );
		assertTrue( source.contains( "@Ensures false; */ public void fajita_class_coverage_method_push() { fajita_roopsGoal_initialization(); if (" ) );
		assertTrue( source.contains( "public static RoopsArray myRoopsArray;" ) );
		assertTrue( source.contains( "public static void fajita_roopsGoal_initialization() { fajita_goal_0 = false; fajita_goal_1 = false; fajita_goal_3 = false; myRoopsArray = null; }" ) );
		// The import of roops.util.RoopsArray must resolve, so an empty stub of that class is
		// compiled along with the result.
		assertCompiles( "p.Stack" , unit.toSource() , "roops.util.RoopsArray" , "package roops.util; public class RoopsArray {}" );

		// With no boolean query in the class, no goal is found, yet the wrapper method and its
		// initialization call are still generated.
		unit = serviceConfiguration.getProgramFactory().parseCompilationUnit( "class Plain { int has(int x) { return x; } void m() {} }" );
		configuration = configuration( "Plain" , "m" , CoverageCriteria.CLASS_COVERAGE );
		new ClassTransformation( configuration , serviceConfiguration , unit ).execute();
		assertEquals( 0 , configuration.getDiscoveredGoals() );
		assertFalse( unit.toSource().contains( "fajita_goal" ) );
		assertTrue( flat( unit ).contains( "public void fajita_class_coverage_method_m() { fajita_roopsGoal_initialization(); }" ) );
		assertCompiles( "Plain" , unit.toSource() );
	}

	@Test
	public void branchCoverage() throws Exception {
		// The same method text sits in Outer as f and in Inner as g; both must come out unchanged,
		// since only q.Outer.Inner.f is checked.
		String plain = "int f(int a) { if (a > 0) return 1; return 0; }";
		CompilationUnit unit = serviceConfiguration.getProgramFactory().parseCompilationUnit( "package q;\nclass Outer {\n" + plain + "\nstatic class Inner {\n"
				+ "int f(int a) {\nint r = 0;\nif (a > 0) { r = 1; } else r = 2;\nif (a > 5) r++;\nreturn r;\n}\n" + plain.replace( " f(" , " g(" ) + "\n}\n}\n" );
		FajitaConfiguration configuration = configuration( "q.Outer.Inner" , "f" , CoverageCriteria.BRANCH_COVERAGE );
		new BranchTransformation( configuration , serviceConfiguration , unit ).execute();
		String source = flat( unit );
		assertEquals( 4 , configuration.getDiscoveredGoals() );
		// An if without an else gets an empty else carrying its own goal, so each if yields two
		// goals.
		assertTrue( source.contains( "if (a > 0) { fajita_goal_0 = true; r = 1; } else { fajita_goal_1 = true; r = 2; } if (a > 5) { fajita_goal_2 = true; r++; } else { fajita_goal_3 = true; }" ) );
		assertTrue( source.contains( plain ) && source.contains( plain.replace( " f(" , " g(" ) ) );
		assertTrue( source.contains( "public static boolean fajita_goal_3; public static void fajita_roopsGoal_initialization() { fajita_goal_0 = false; fajita_goal_1 = false; fajita_goal_2 = false; fajita_goal_3 = false; } }" ) );
		// 12 = 4 flag assignments in f + 4 static field declarations + 4 resets in the
		// initialization method.
		assertEquals( 12 , count( source , "fajita_goal_" ) );
		assertCompiles( "q.Outer" , unit.toSource() );
	}

	@Test
	public void branchesInsideOtherStatements() throws Exception {
		CompilationUnit unit = serviceConfiguration.getProgramFactory().parseCompilationUnit( "public class Count { public int n; public int sumPos(int[] a) { int s = 0; "
				+ "for (int v : a) { if (v > 0) s += v; } while (n > 0) { if (n % 2 == 0) n--; else n -= 3; } return s; } }" );
		FajitaConfiguration configuration = configuration( "Count" , "sumPos" , CoverageCriteria.BRANCH_COVERAGE );
		new BranchTransformation( configuration , serviceConfiguration , unit ).execute();
		assertEquals( 4 , configuration.getDiscoveredGoals() );
		// Ifs nested in a for-each body and in a while body are still instrumented, numbered in
		// source order.
		assertTrue( flat( unit ).contains( "if (v > 0) { fajita_goal_0 = true; s += v; } else { fajita_goal_1 = true; } } while (n > 0) { if (n % 2 == 0) { fajita_goal_2 = true; n--; } else { fajita_goal_3 = true; n -= 3; } }" ) );
		assertCompiles( "Count" , unit.toSource() );
		Class<?> count = new URLClassLoader( new URL[] { classes.getRoot().toURI().toURL() } ).loadClass( "Count" );
		Object instance = count.getConstructor().newInstance();
		// With n = 3, the while loop runs once on the odd branch (3 - 3 = 0), so goal 3 is set and
		// goal 2 is not.
		count.getField( "n" ).setInt( instance , 3 );
		// The for-each over {2, -1} takes the then-branch for 2 (goal 0) and the else-branch for
		// -1 (goal 1), and returns s = 2.
		assertEquals( 2 , count.getMethod( "sumPos" , int[].class ).invoke( instance , ( Object ) new int[] { 2 , -1 } ) );
		// The flags are static fields, which is why null is passed as the instance.
		for ( int goal = 0 ; goal < 4 ; goal++ )
			assertEquals( goal != 2 , count.getField( "fajita_goal_" + goal ).getBoolean( null ) );

		// Ifs inside a switch case and inside a catch block are found too: two ifs, four goals.
		unit = serviceConfiguration.getProgramFactory().parseCompilationUnit( "class Sw { void f(int x) { switch (x) { case 1: if (x > 0) x++; } try {} catch (RuntimeException e) { if (x > 1) x--; } } }" );
		configuration = configuration( "Sw" , "f" , CoverageCriteria.BRANCH_COVERAGE );
		new BranchTransformation( configuration , serviceConfiguration , unit ).execute();
		assertEquals( 4 , configuration.getDiscoveredGoals() );
		assertCompiles( "Sw" , unit.toSource() );
	}

	@Test
	public void dualClassBranchCoverage() throws Exception {
		String account = "package d;\npublic class Account {\nint balance;\nboolean isEmpty() { return balance == 0; }\nboolean isRich() { return balance > 100; }\n"
				+ "void withdraw(int amount, boolean force) {\nif (amount <= balance || force) balance -= amount;\n}\n}\n";
		CompilationUnit unit = serviceConfiguration.getProgramFactory().parseCompilationUnit( account );
		FajitaConfiguration configuration = configuration( "d.Account" , "withdraw" , CoverageCriteria.DUAL_CLASS_BRANCH_COVERAGE );
		new DualClassBranchTransformation( configuration , serviceConfiguration , unit ).execute();
		String source = flat( unit );
		// Four class goals come from isEmpty and isRich; two more come from the one if in
		// withdraw.
		assertEquals( 4 , configuration.getDiscoveredGoals() );
		assertEquals( 2 , configuration.getDualDiscoveredBranches() );
		assertEquals( "fajita_goal" , FajitaJavaCodeTranslator.FAJITA_GOAL_TAG );
		// The configuration's target method is switched to the generated wrapper.
		assertEquals( "fajita_class_coverage_method_withdraw" , configuration.getMethodToCheck() );
		assertTrue( source.contains( "public void fajita_class_coverage_method_withdraw(int amount, boolean force) { fajita_roopsGoal_initialization(); if (" ) );
		// The wrapper evaluates the class goals and then calls the original method with the same
		// arguments.
		assertTrue( source.contains( "{ fajita_goal_3 = true; } withdraw(amount, force); }" ) );
		assertTrue( source.contains( "if (amount <= balance || force) { fajita_branch_goal_0 = true; balance -= amount; } else { fajita_branch_goal_1 = true; }" ) );
		assertTrue( source.contains( "public static boolean fajita_goal_3; public static boolean fajita_branch_goal_0; public static boolean fajita_branch_goal_1; public static void" ) );
		// Class goals and branch goals share a single initialization method.
		assertEquals( 1 , count( source , "void fajita_roopsGoal_initialization()" ) );
		assertTrue( source.contains( "fajita_roopsGoal_initialization() { fajita_goal_0 = false; fajita_goal_1 = false; fajita_goal_2 = false; fajita_goal_3 = false; fajita_branch_goal_0 = false; fajita_branch_goal_1 = false; } }" ) );
		assertCompiles( "d.Account" , unit.toSource() );

		// Same configuration object, so the method name set to the wrapper above comes back to the
		// original on this run.
		configuration.setDualClassBranchIteration( 1 );
		unit = serviceConfiguration.getProgramFactory().parseCompilationUnit( account );
		new DualClassBranchTransformation( configuration , serviceConfiguration , unit ).execute();
		source = flat( unit );
		assertFalse( source.contains( "fajita_class_coverage_method" ) );
		assertEquals( "withdraw" , configuration.getMethodToCheck() );
		assertEquals( 2 , configuration.getDiscoveredGoals() );
		// From the second iteration on, only the branch goals remain, renumbered from 0 under the
		// plain goal name.
		assertTrue( source.contains( "public static void fajita_roopsGoal_initialization() { fajita_goal_0 = false; fajita_goal_1 = false; } }" ) );
		assertCompiles( "d.Account" , unit.toSource() );
	}

}
