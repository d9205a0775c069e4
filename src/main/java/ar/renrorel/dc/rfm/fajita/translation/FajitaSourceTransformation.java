package ar.renrorel.dc.rfm.fajita.translation;

import ar.renrorel.dc.rfm.fajita.FajitaConfiguration;

import recoder.CrossReferenceServiceConfiguration;
import recoder.convenience.TreeWalker;
import recoder.java.CompilationUnit;
import recoder.java.Import;
import recoder.java.PackageSpecification;
import recoder.java.SourceVisitor;
import recoder.kit.ProblemReport;
import recoder.kit.Transformation;

/**
 * Base of the coverage transformations: each changes one compilation unit as the configuration says.
 */
public abstract class FajitaSourceTransformation extends Transformation {

	protected final FajitaConfiguration configuration;

	protected final CompilationUnit compilationUnit;

	public FajitaSourceTransformation( FajitaConfiguration fajitaConfiguration, CrossReferenceServiceConfiguration serviceConfiguration, CompilationUnit compilationUnit ) {

		super( serviceConfiguration );

		this.configuration = fajitaConfiguration;
		this.compilationUnit = compilationUnit;

	}

	public abstract ProblemReport execute();

	/**
	 * Every element of the compilation unit accepts the visitor, each before its children, so the
	 * package and the imports are seen before the classes.
	 */
	protected ProblemReport execute( FajitaSourceTransformVisitor<?> visitor ) {

		TreeWalker treeWalker = new TreeWalker( compilationUnit );

		while ( treeWalker.next() )
			treeWalker.getProgramElement().accept( visitor );

		return NO_PROBLEM;

	}

	/**
	 * Knows the package (packageName is empty or ends with a dot) and whether roops.util.RoopsArray is
	 * imported by the time it visits a class.
	 */
	public static class FajitaSourceTransformVisitor<T extends FajitaSourceTransformation> extends SourceVisitor {

		protected final FajitaConfiguration configuration;

		protected final T transformation;

		protected String packageName = "";

		protected boolean importsRoopsArray = false;

		public FajitaSourceTransformVisitor( FajitaConfiguration fajitaConfiguration, T sourceTransformation ) {

			this.configuration = fajitaConfiguration;
			this.transformation = sourceTransformation;

		}

		@Override
		public void visitPackageSpecification( PackageSpecification packageSpecification ) {

			packageName = packageSpecification.getName() + ".";

		}

		@Override
		public void visitImport( Import importDeclaration ) {

			if ( ! importDeclaration.isMultiImport() && importDeclaration.getName().equals( "roops.util.RoopsArray" ) )
				importsRoopsArray = true;

		}

	}

}
