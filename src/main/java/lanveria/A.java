/*
 * Prints the constant Test.HSIZE, which is 50000, to standard error.
 */
package lanveria;

class A {
	
	public static void main(String[] args){
		System.err.println(Test.HSIZE);
	}
}
