package lanveria;

class A {
	
	public static void main(String[] e){
		System.err.println(Test.HSIZE);
	}
}
