/*
 * Stateless named boolean helpers; each returns a single short-circuit combination of its
 * arguments.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

public class QhLogicUtils {

	/**
	 * 逻辑与
	 */
	public static boolean logicAnd(boolean p, boolean q) {
		return (p && q);
	}

	/**
	 * a -> b
	 */
	public static boolean logicPreNot_Or(boolean p, boolean q) {
		// Implication p -> q: false only when p is true and q is false.
		return !p || q;
	}

	/**
	 * a && !b
	 */
	public static boolean logicAnd_NextNot(boolean p, boolean q) {
		return p && !q;
	}

	/**
	 * !a && b
	 */
	public static boolean logicPreNot_And(boolean p, boolean q) {
		// True only for p false and q true.
		return !p && q;
	}

	/**
	 * 逻辑与
	 */
	public static boolean logicAnd_MidNot_Or(boolean p, boolean q, boolean r) {
		// a && (b -> c)
		return (p && (!q || r));
	}

	/**
	 * 逻辑非
	 */
	public static boolean logicNot(boolean p) {
		return !p;
	}

	/**
	 * 逻辑或
	 */
	public static boolean logicOr(boolean p, boolean q) {
		return (p || q);
	}

	/**
	 * a || !b
	 */
	public static boolean logicOr_NextNot(boolean p, boolean q) {
		// True unless p is false and q is true.
		return (p || !q);
	}

}
