/*
 * Declares string identifiers as static fields of one holder class, for other code to refer to by
 * name instead of repeating literals. Most values are dash-separated decimal segments such as
 * "1-21-4-5-1", and a few are plain words or underscore tokens such as "general" or "stock_query".
 * The class has no methods and no instance state, so there is no call order to follow. The final
 * fields set from string literals are compile-time constants, so the compiler copies their values
 * into the classes that use them. Those classes must therefore be recompiled when a value here
 * changes.
 */
package com.wellebex.common.constant;

/**
 * Members are reached through the class name, for example HsActivityId.activity_1_21. Fields
 * appear in no fixed order: parents, children and unrelated families are interleaved. Every
 * initializer is a literal and none refers to another field, so moving a declaration never changes
 * a value.
 */
public class HsActivityId {

	/**
	 * Declaration order does not follow the values. Here "2-37" comes before "1-4", and the other
	 * "2-3x" ids are declared several lines below.
	 */
	public static final String activity_2_37 = "2-37";

	/**
	 * The dashed values form families by prefix. A child value is its parent's value plus "-" and
	 * one more segment, so "1-4-1" and "1-4-2" both begin with "1-4-".
	 */
	public static final String activity_1_4 = "1-4";

	public static final String activity_1_4_1 = "1-4-1";
	public static final String activity_1_4_2 = "1-4-2";

	/**
	 * Under "1-6" the children run from "1-6-1" to "1-6-6". A String.split("-") on "1-6-6" gives
	 * three parts, "1", "6" and "6".
	 */
	public static final String activity_1_6 = "1-6";
	public static final String activity_1_6_1 = "1-6-1";
	public static final String activity_1_6_2 = "1-6-2";
	public static final String activity_1_6_3 = "1-6-3";
	public static final String activity_1_6_4 = "1-6-4";
	public static final String activity_1_6_5 = "1-6-5";
	public static final String activity_1_6_6 = "1-6-6";

	/**
	 * The "2-3x" ids are listed as 34, 35, 31, 32, 33, and "2-37" sits at the top of the class.
	 * Sorting these strings puts "2-31" first, because the only difference is the fourth
	 * character.
	 */
	public static final String activity_2_34 = "2-34";
	public static final String activity_2_35 = "2-35";
	public static final String activity_2_31 = "2-31";
	public static final String activity_2_32 = "2-32";
	public static final String activity_2_33 = "2-33";

	/**
	 * Other children of "1-21-31" are declared much further down: "1-21-31-10" with the "2-7" ids
	 * and "1-21-31-41" near the end. A search for every "1-21-31-" value has to cover the whole
	 * class.
	 */
	public static final String activity_1_21_31 = "1-21-31";
	public static final String activity_1_21_31_1 = "1-21-31-1";

	/**
	 * activity_1_21_32_alias, further down, holds the same text, "1-21-32". The two fields are
	 * equal under equals and cannot be told apart at run time.
	 */
	public static final String activity_1_21_32 = "1-21-32";

	/**
	 * "1-7" has children "1-7-1" and "1-7-2". A test with startsWith("1-7-") matches those two
	 * children but not "1-7" itself.
	 */
	public static final String activity_1_7 = "1-7";
	public static final String activity_1_7_1 = "1-7-1";
	public static final String activity_1_7_2 = "1-7-2";

	public static final String activity_1_8 = "1-8";

	public static final String activity_1_9 = "1-9";

	/**
	 * "1-10" and "1-1" are different ids. "1-10".startsWith("1-1") is still true, so prefix tests
	 * must end with a dash, as in "1-1-", to stay inside one family.
	 */
	public static final String activity_1_10 = "1-10";
	public static final String activity_1_10_1 = "1-10-1";

	/**
	 * This value has no dashes. Splitting "unknown_id" on "-" returns one element, so code that
	 * expects numeric segments gets a non-numeric token here.
	 */
	public static final String activityUnknownId = "unknown_id";

	/**
	 * The siblings "2-23-1" and "2-23-2" are declared with the "1-20" ids, well after this
	 * "2-23-3".
	 */
	public static final String activity_2_23_3 = "2-23-3";

	/**
	 * "2-58" and "2-59" differ only in their last character. A string comparison orders them the
	 * same way their numbers do, because both have two-digit segments.
	 */
	public static final String activity_2_58 = "2-58";
	public static final String activity_2_59 = "2-59";

	/**
	 * activity_1_29_alias repeats "1-29". Because string literals with equal content are interned,
	 * both fields refer to the same String object, so equals and == both return true.
	 */
	public static final String activity_1_29 = "1-29";

	/**
	 * These word ids are compared by exact characters, so "Futures" would not equal
	 * activityFutures. equals is case-sensitive and nothing here normalizes case.
	 */
	public static final String activityGeneral = "general";
	public static final String activityFutures = "futures";
	public static final String activityMargin = "margin";
	public static final String activityOption = "option";

	/**
	 * "1-38" has no children among the constants in this class.
	 */
	public static final String activity_1_38 = "1-38";

	/**
	 * Same value as activity_1_29. A switch over a String cannot list both fields as case labels,
	 * because two case labels with equal constant values are a compile error.
	 */
	public static final String activity_1_29_alias = "1-29";

	/**
	 * Many ids below begin with "1-21-". With these values, startsWith("1-21-") selects the deeper
	 * ids without the root, while startsWith("1-21") also takes "1-21" itself.
	 */
	public static final String activity_1_21 = "1-21";
	public static final String activity_1_21_1 = "1-21-1";
	public static final String activity_1_21_2 = "1-21-2";
	public static final String activity_1_21_12 = "1-21-12";
	public static final String activity_1_21_16 = "1-21-16";
	public static final String activity_1_21_3 = "1-21-3";
	public static final String activity_1_21_4 = "1-21-4";
	/**
	 * The "1-21-4" children are not declared in numeric order. "1-21-4-41" sits between
	 * "1-21-4-25" and "1-21-4-26", and the "1-21-4-14-x" grandchildren are near the end of the
	 * class.
	 */
	public static final String activity_1_21_4_1 = "1-21-4-1";
	public static final String activity_1_21_4_2 = "1-21-4-2";
	public static final String activity_1_21_4_3 = "1-21-4-3";
	public static final String activity_1_21_4_4 = "1-21-4-4";
	public static final String activity_1_21_4_5 = "1-21-4-5";
	/**
	 * The value "1-21-4-5-1" has five dash-separated segments, so split("-") returns an array of
	 * length 5: "1", "21", "4", "5", "1".
	 */
	public static final String activity_1_21_4_5_1 = "1-21-4-5-1";
	public static final String activity_1_21_4_5_2 = "1-21-4-5-2";
	public static final String activity_1_21_4_6 = "1-21-4-6";
	public static final String activity_1_21_4_6_1 = "1-21-4-6-1";

	/**
	 * A second field, activity_1_13_alias, declared with the "2-6" ids, holds "1-13" as well.
	 * Either name yields the same string.
	 */
	public static final String activity_1_11 = "1-11";
	public static final String activity_1_12 = "1-12";
	public static final String activity_1_13 = "1-13";
	public static final String activity_1_13_1 = "1-13-1";

	public static final String activity_1_14 = "1-14";
	public static final String activity_1_14_1 = "1-14-1";

	/**
	 * "1-15-10" is declared later with the "2-8" ids. As a string it sorts right after "1-15-1",
	 * because it only adds a trailing "0".
	 */
	public static final String activity_1_15 = "1-15";
	public static final String activity_1_15_1 = "1-15-1";

	public static final String activity_1_16 = "1-16";
	public static final String activity_1_17 = "1-17";
	public static final String activity_1_17_1 = "1-17-1";

	/**
	 * The grandchild "1-18-1-1" is declared near "1-65", far from this block. A
	 * startsWith("1-18-1-") test matches only that value.
	 */
	public static final String activity_1_18 = "1-18";
	public static final String activity_1_18_1 = "1-18-1";
	public static final String activity_1_18_2 = "1-18-2";
	public static final String activity_1_18_3 = "1-18-3";
	public static final String activity_1_18_4 = "1-18-4";
	public static final String activity_1_18_5 = "1-18-5";

	/**
	 * This block mixes families: "2-21", "2-22-2" and "2-39" sit among the "1-19" ids. "2-22-2"
	 * also has a same-valued field, activity_2_22_2_alias, further down.
	 */
	public static final String activity_1_19 = "1-19";
	public static final String activity_2_21 = "2-21";
	public static final String activity_2_22_2 = "2-22-2";
	public static final String activity_2_39 = "2-39";
	public static final String activity_1_19_1 = "1-19-1";
	public static final String activity_1_19_2 = "1-19-2";

	/**
	 * The children of "1-20" ("1-20-1", "1-20-2" and so on) are spread through the class.
	 * "1-20-15" sorts before "1-20-2" because the first character after "1-20-" is '1' versus '2'.
	 */
	public static final String activity_1_20 = "1-20";
	public static final String activity_2_23_1 = "2-23-1";
	public static final String activity_2_23_2 = "2-23-2";
	/**
	 * "1" has a single segment and no dash. Every value whose first segment is 1 starts with "1-",
	 * while this id alone equals "1".
	 */
	public static final String activity_1 = "1";

	/**
	 * This grandchild is declared before its parent "1-21-4-21", which appears further down. Field
	 * order has no effect, because each value is a literal and not built from another field.
	 */
	public static final String activity_1_21_4_21_1 = "1-21-4-21-1";
	public static final String activity_1_21_4_22 = "1-21-4-22";
	public static final String activity_1_21_4_22_1 = "1-21-4-22-1";
	public static final String activity_1_21_4_23 = "1-21-4-23";
	public static final String activity_1_21_4_23_1 = "1-21-4-23-1";
	public static final String activity_1_21_4_24 = "1-21-4-24";
	public static final String activity_1_21_4_25 = "1-21-4-25";
	/**
	 * "1-21-4-41" is declared out of sequence but is a separate value. Only a numeric sort of
	 * split segments puts 26 before 41. Plain string order gives the same result in this case,
	 * because both segments have two digits.
	 */
	public static final String activity_1_21_4_41 = "1-21-4-41";
	public static final String activity_1_21_4_26 = "1-21-4-26";
	public static final String activity_1_21_4_26_1 = "1-21-4-26-1";
	public static final String activity_1_21_4_27 = "1-21-4-27";
	public static final String activity_1_21_4_27_1 = "1-21-4-27-1";
	public static final String activity_1_21_4_27_2 = "1-21-4-27-2";
	public static final String activity_1_21_4_28 = "1-21-4-28";
	public static final String activity_1_21_4_34 = "1-21-4-34";
	public static final String activity_1_21_4_36 = "1-21-4-36";
	public static final String activity_1_21_4_37 = "1-21-4-37";
	public static final String activity_1_21_4_39 = "1-21-4-39";
	public static final String activity_1_21_4_40 = "1-21-4-40";
	/**
	 * "1-21-52" sits among the "1-21-4" ids even though its third segment is 52. A
	 * startsWith("1-21-4-") test does not include it.
	 */
	public static final String activity_1_21_52 = "1-21-52";
	public static final String activity_1_21_4_32 = "1-21-4-32";
	public static final String activity_1_21_4_33 = "1-21-4-33";
	/**
	 * The "1-21-5" family continues later with "1-21-5-4" to "1-21-5-16". The first three children
	 * are declared here.
	 */
	public static final String activity_1_21_5 = "1-21-5";
	public static final String activity_1_21_5_1 = "1-21-5-1";
	public static final String activity_1_21_5_2 = "1-21-5-2";
	public static final String activity_1_21_5_3 = "1-21-5-3";
	public static final String activity_1_21_4_7 = "1-21-4-7";
	public static final String activity_1_21_4_8 = "1-21-4-8";
	public static final String activity_1_21_4_8_1 = "1-21-4-8-1";
	public static final String activity_1_21_4_9 = "1-21-4-9";
	public static final String activity_1_21_4_9_1 = "1-21-4-9-1";
	/**
	 * Compared as plain strings, "1-21-4-10" sorts before "1-21-4-2": at index 7 the first has '1'
	 * and the second has '2'. Ordering ids by their numbers needs a segment-by-segment integer
	 * comparison.
	 */
	public static final String activity_1_21_4_10 = "1-21-4-10";
	public static final String activity_1_21_4_10_1 = "1-21-4-10-1";
	public static final String activity_1_21_4_11 = "1-21-4-11";
	public static final String activity_1_21_4_11_1 = "1-21-4-11-1";
	public static final String activity_1_21_4_12 = "1-21-4-12";
	public static final String activity_1_21_4_12_1 = "1-21-4-12-1";
	public static final String activity_1_21_4_13 = "1-21-4-13";
	public static final String activity_1_21_4_13_1 = "1-21-4-13-1";
	public static final String activity_1_21_4_14 = "1-21-4-14";
	public static final String activity_1_21_4_14_1 = "1-21-4-14-1";
	public static final String activity_1_21_4_15 = "1-21-4-15";
	public static final String activity_1_21_4_16 = "1-21-4-16";
	public static final String activity_1_21_4_30 = "1-21-4-30";
	public static final String activity_1_21_4_31 = "1-21-4-31";
	/**
	 * "1-21-4-16-1" comes after "1-21-4-30" and "1-21-4-31" in the source, yet it is the child of
	 * "1-21-4-16" two lines above.
	 */
	public static final String activity_1_21_4_16_1 = "1-21-4-16-1";
	public static final String activity_1_21_4_17 = "1-21-4-17";
	public static final String activity_1_21_4_18 = "1-21-4-18";
	public static final String activity_1_21_4_19 = "1-21-4-19";
	/**
	 * Holds "1-21-4-19", the same as the field on the line above. Because of interning, both names
	 * refer to one String object.
	 */
	public static final String activity_1_21_4_19_alias = "1-21-4-19";
	public static final String activity_1_21_4_20 = "1-21-4-20";
	public static final String activity_1_21_4_21 = "1-21-4-21";
	/**
	 * "1-2-1" belongs under "1-2", declared further down. Its prefix "1-2-" does not match "1-21",
	 * because the fourth character of "1-21" is '1', not '-'.
	 */
	public static final String activity_1_2_1 = "1-2-1";
	/**
	 * These three children of "1-21-15" come before the parent and its first children, "1-21-15-1"
	 * to "1-21-15-5", which are declared later.
	 */
	public static final String activity_1_21_15_6 = "1-21-15-6";
	public static final String activity_1_21_15_7 = "1-21-15-7";
	public static final String activity_1_21_15_8 = "1-21-15-8";

	/**
	 * "bank" is a lowercase word id like "general". An exact equals check does not match "Bank" or
	 * " bank".
	 */
	public static final String activityBank = "bank";
	/**
	 * The children of "1-21-6" run from "1-21-6-1" to "1-21-6-5". Each is one segment deeper than
	 * the parent.
	 */
	public static final String activity_1_21_6 = "1-21-6";
	public static final String activity_1_21_6_1 = "1-21-6-1";
	public static final String activity_1_21_6_2 = "1-21-6-2";
	public static final String activity_1_21_6_3 = "1-21-6-3";
	public static final String activity_1_21_6_4 = "1-21-6-4";
	public static final String activity_1_21_6_5 = "1-21-6-5";
	/**
	 * "1-21-7-1-1" and "1-21-7-6-1" reach five segments, while "1-21-7-2" to "1-21-7-5" and
	 * "1-21-7-8" stop at four.
	 */
	public static final String activity_1_21_7 = "1-21-7";
	public static final String activity_1_21_7_1 = "1-21-7-1";
	public static final String activity_1_21_7_1_1 = "1-21-7-1-1";
	public static final String activity_1_21_7_2 = "1-21-7-2";
	public static final String activity_1_21_7_3 = "1-21-7-3";
	public static final String activity_1_21_7_4 = "1-21-7-4";
	public static final String activity_1_21_7_5 = "1-21-7-5";
	public static final String activity_1_21_7_6 = "1-21-7-6";
	public static final String activity_1_21_7_6_1 = "1-21-7-6-1";
	public static final String activity_1_21_7_7 = "1-21-7-7";
	public static final String activity_1_21_7_7_1 = "1-21-7-7-1";
	public static final String activity_1_21_7_8 = "1-21-7-8";
	/**
	 * "1-21-8" has children here and again at "1-21-8-4" to "1-21-8-9-1". Collecting all of them
	 * means reading both blocks.
	 */
	public static final String activity_1_21_8 = "1-21-8";
	public static final String activity_1_21_8_1 = "1-21-8-1";
	public static final String activity_1_21_8_2 = "1-21-8-2";
	public static final String activity_1_21_8_3 = "1-21-8-3";
	/**
	 * This block continues the "1-21-5" family started earlier. "1-21-5-10" to "1-21-5-16" sort
	 * before "1-21-5-2" in plain string order, by the same index rule as the "1-21-4" ids.
	 */
	public static final String activity_1_21_5_4 = "1-21-5-4";
	public static final String activity_1_21_5_5 = "1-21-5-5";
	public static final String activity_1_21_5_5_1 = "1-21-5-5-1";
	public static final String activity_1_21_5_6 = "1-21-5-6";
	public static final String activity_1_21_5_6_1 = "1-21-5-6-1";
	public static final String activity_1_21_5_7 = "1-21-5-7";
	public static final String activity_1_21_5_7_1 = "1-21-5-7-1";
	public static final String activity_1_21_5_8 = "1-21-5-8";
	public static final String activity_1_21_5_8_1 = "1-21-5-8-1";
	public static final String activity_1_21_5_9 = "1-21-5-9";
	public static final String activity_1_21_5_9_1 = "1-21-5-9-1";
	public static final String activity_1_21_5_10 = "1-21-5-10";
	public static final String activity_1_21_5_10_1 = "1-21-5-10-1";
	public static final String activity_1_21_5_11 = "1-21-5-11";
	public static final String activity_1_21_5_11_1 = "1-21-5-11-1";
	public static final String activity_1_21_5_12 = "1-21-5-12";
	public static final String activity_1_21_5_13 = "1-21-5-13";
	public static final String activity_1_21_5_14 = "1-21-5-14";
	public static final String activity_1_21_5_15 = "1-21-5-15";
	public static final String activity_1_21_5_16 = "1-21-5-16";
	/**
	 * The parent "1-21-15" is declared after three of its children. Each field is self-contained,
	 * so this order does not matter.
	 */
	public static final String activity_1_21_15 = "1-21-15";
	public static final String activity_1_21_15_1 = "1-21-15-1";
	public static final String activity_1_21_15_2 = "1-21-15-2";
	public static final String activity_1_21_15_3 = "1-21-15-3";
	public static final String activity_1_21_15_4 = "1-21-15-4";
	public static final String activity_1_21_15_5 = "1-21-15-5";
	/**
	 * "1-1" is the prefix of "1-1-1-1-1" and "1-1-1-1-2", declared further down. It is also a
	 * plain string prefix of "1-10" and "1-11", unless the test adds a trailing dash.
	 */
	public static final String activity_1_1 = "1-1";
	/**
	 * The children of "1-21-39" are declared before the parent, which appears with "1-51" and
	 * "1-2". The numbering skips from 5 to 8 and from 15 to 21 among the values shown.
	 */
	public static final String activity_1_21_39_1 = "1-21-39-1";
	public static final String activity_1_21_39_2 = "1-21-39-2";
	public static final String activity_1_21_39_3 = "1-21-39-3";
	public static final String activity_1_21_39_4 = "1-21-39-4";
	public static final String activity_1_21_39_5 = "1-21-39-5";
	public static final String activity_1_21_39_8 = "1-21-39-8";
	public static final String activity_1_21_39_14 = "1-21-39-14";
	public static final String activity_1_21_39_15 = "1-21-39-15";
	public static final String activity_1_21_39_21 = "1-21-39-21";
	public static final String activity_1_21_39_22 = "1-21-39-22";

	/**
	 * "1-21-9" has a four-level subtree: "1-21-9", then "1-21-9-1", then "1-21-9-1-1". Its
	 * children and grandchildren are split across two blocks.
	 */
	public static final String activity_1_21_9 = "1-21-9";
	public static final String activity_1_21_9_1 = "1-21-9-1";
	public static final String activity_1_21_9_1_1 = "1-21-9-1-1";
	public static final String activity_1_21_9_1_2 = "1-21-9-1-2";
	public static final String activity_1_21_9_1_3 = "1-21-9-1-3";
	public static final String activity_1_21_9_1_4 = "1-21-9-1-4";
	public static final String activity_1_21_9_1_5 = "1-21-9-1-5";
	public static final String activity_1_21_9_1_6 = "1-21-9-1-6";
	public static final String activity_1_21_9_1_7 = "1-21-9-1-7";
	public static final String activity_1_21_9_1_8 = "1-21-9-1-8";
	public static final String activity_1_21_9_1_9 = "1-21-9-1-9";
	public static final String activity_1_21_9_1_10 = "1-21-9-1-10";
	public static final String activity_1_21_9_1_11 = "1-21-9-1-11";
	/**
	 * The grandchildren "1-21-9-1-13" and "1-21-9-1-14" are declared before "1-21-9-1-12". Every
	 * value in this run is distinct, so reordering the lines changes nothing.
	 */
	public static final String activity_1_21_9_1_13 = "1-21-9-1-13";
	public static final String activity_1_21_9_1_14 = "1-21-9-1-14";
	public static final String activity_1_21_9_1_12 = "1-21-9-1-12";
	/**
	 * The "1-21-8" family resumes here. "1-21-8-7-1", "1-21-8-8-1" and "1-21-8-9-1" each follow
	 * their parent directly.
	 */
	public static final String activity_1_21_8_4 = "1-21-8-4";
	public static final String activity_1_21_8_5 = "1-21-8-5";
	public static final String activity_1_21_8_6 = "1-21-8-6";
	public static final String activity_1_21_8_7 = "1-21-8-7";
	public static final String activity_1_21_8_7_1 = "1-21-8-7-1";
	public static final String activity_1_21_8_8 = "1-21-8-8";
	public static final String activity_1_21_8_8_1 = "1-21-8-8-1";
	public static final String activity_1_21_8_9 = "1-21-8-9";
	public static final String activity_1_21_8_9_1 = "1-21-8-9-1";

	/**
	 * Under "1-21-30" the children start at "1-21-30-3". startsWith("1-21-30-") matches every
	 * value in this block except the parent.
	 */
	public static final String activity_1_21_30 = "1-21-30";
	public static final String activity_1_21_30_3 = "1-21-30-3";
	public static final String activity_1_21_30_4 = "1-21-30-4";
	public static final String activity_1_21_30_5 = "1-21-30-5";
	public static final String activity_1_21_30_6 = "1-21-30-6";
	public static final String activity_1_21_30_7 = "1-21-30-7";
	public static final String activity_1_21_30_7_1 = "1-21-30-7-1";
	public static final String activity_1_21_30_8 = "1-21-30-8";
	public static final String activity_1_21_30_8_1 = "1-21-30-8-1";
	public static final String activity_1_21_30_9 = "1-21-30-9";
	public static final String activity_1_21_30_9_1 = "1-21-30-9-1";
	public static final String activity_1_21_30_10 = "1-21-30-10";
	public static final String activity_1_21_30_11 = "1-21-30-11";
	public static final String activity_1_21_30_12 = "1-21-30-12";
	public static final String activity_1_21_30_13 = "1-21-30-13";

	/**
	 * "1-51" and "1-21-51" are different ids. A test with endsWith("-51") matches both.
	 */
	public static final String activity_1_51 = "1-51";
	public static final String activity_1_21_39 = "1-21-39";
	/**
	 * startsWith("1-2") is true for "1-2", "1-2-1", "1-20-1", "1-21-4" and "1-29". Only the prefix
	 * "1-2-" limits the match to this id's children.
	 */
	public static final String activity_1_2 = "1-2";

	/**
	 * The grandchildren "1-21-9-5-2" to "1-21-9-5-17" precede their parent "1-21-9-5" and
	 * "1-21-9-5-1", which are declared at the end of this run.
	 */
	public static final String activity_1_21_9_5_2 = "1-21-9-5-2";
	public static final String activity_1_21_9_5_3 = "1-21-9-5-3";
	public static final String activity_1_21_9_5_4 = "1-21-9-5-4";
	public static final String activity_1_21_9_5_5 = "1-21-9-5-5";
	public static final String activity_1_21_9_5_6 = "1-21-9-5-6";
	public static final String activity_1_21_9_5_7 = "1-21-9-5-7";
	public static final String activity_1_21_9_5_8 = "1-21-9-5-8";
	public static final String activity_1_21_9_5_9 = "1-21-9-5-9";
	public static final String activity_1_21_9_5_10 = "1-21-9-5-10";
	public static final String activity_1_21_9_5_11 = "1-21-9-5-11";
	public static final String activity_1_21_9_5_12 = "1-21-9-5-12";
	public static final String activity_1_21_9_5_13 = "1-21-9-5-13";
	public static final String activity_1_21_9_5_14 = "1-21-9-5-14";
	public static final String activity_1_21_9_5_15 = "1-21-9-5-15";
	public static final String activity_1_21_9_5_16 = "1-21-9-5-16";
	public static final String activity_1_21_9_5_17 = "1-21-9-5-17";
	/**
	 * These values extend "1-21-9-1" past "1-21-9-1-14" up to "1-21-9-1-21". They are declared
	 * separately from the first part of that run.
	 */
	public static final String activity_1_21_9_1_15 = "1-21-9-1-15";
	public static final String activity_1_21_9_1_16 = "1-21-9-1-16";
	public static final String activity_1_21_9_1_17 = "1-21-9-1-17";
	public static final String activity_1_21_9_1_18 = "1-21-9-1-18";
	public static final String activity_1_21_9_1_19 = "1-21-9-1-19";
	public static final String activity_1_21_9_1_20 = "1-21-9-1-20";
	public static final String activity_1_21_9_1_21 = "1-21-9-1-21";
	/**
	 * "1-21-9-6-1" to "1-21-9-6-3" use "1-21-9-6" as their four-segment prefix.
	 */
	public static final String activity_1_21_9_6_1 = "1-21-9-6-1";
	public static final String activity_1_21_9_6_2 = "1-21-9-6-2";
	public static final String activity_1_21_9_6_3 = "1-21-9-6-3";
	/**
	 * "1-21-9-2", "1-21-9-3" and "1-21-9-4" each come right before their own children, unlike
	 * "1-21-9-5" just above.
	 */
	public static final String activity_1_21_9_2 = "1-21-9-2";
	public static final String activity_1_21_9_2_1 = "1-21-9-2-1";
	public static final String activity_1_21_9_2_2 = "1-21-9-2-2";
	public static final String activity_1_21_9_2_3 = "1-21-9-2-3";
	public static final String activity_1_21_9_2_4 = "1-21-9-2-4";
	public static final String activity_1_21_9_2_5 = "1-21-9-2-5";
	public static final String activity_1_21_9_2_6 = "1-21-9-2-6";
	public static final String activity_1_21_9_2_7 = "1-21-9-2-7";
	public static final String activity_1_21_9_3 = "1-21-9-3";
	public static final String activity_1_21_9_3_1 = "1-21-9-3-1";
	public static final String activity_1_21_9_3_2 = "1-21-9-3-2";
	public static final String activity_1_21_9_3_3 = "1-21-9-3-3";
	public static final String activity_1_21_9_3_4 = "1-21-9-3-4";
	public static final String activity_1_21_9_3_5 = "1-21-9-3-5";
	public static final String activity_1_21_9_3_6 = "1-21-9-3-6";
	public static final String activity_1_21_9_3_7 = "1-21-9-3-7";
	public static final String activity_1_21_9_3_8 = "1-21-9-3-8";
	public static final String activity_1_21_9_4 = "1-21-9-4";
	public static final String activity_1_21_9_4_1 = "1-21-9-4-1";
	public static final String activity_1_21_9_4_2 = "1-21-9-4-2";
	public static final String activity_1_21_9_4_3 = "1-21-9-4-3";
	public static final String activity_1_21_9_4_4 = "1-21-9-4-4";
	public static final String activity_1_21_9_4_5 = "1-21-9-4-5";
	public static final String activity_1_21_9_4_6 = "1-21-9-4-6";
	public static final String activity_1_21_9_5 = "1-21-9-5";
	public static final String activity_1_21_9_5_1 = "1-21-9-5-1";

	/**
	 * The children "1-49-1" to "1-49-3" are declared much later, among the "2-42" and "1-50" ids.
	 */
	public static final String activity_1_49 = "1-49";

	/**
	 * Children 4 to 9 of "1-21-17" are declared before the parent and children 1 to 3, which
	 * follow "1-21-11".
	 */
	public static final String activity_1_21_17_4 = "1-21-17-4";
	public static final String activity_1_21_17_5 = "1-21-17-5";
	public static final String activity_1_21_17_6 = "1-21-17-6";
	public static final String activity_1_21_17_7 = "1-21-17-7";
	public static final String activity_1_21_17_8 = "1-21-17-8";

	public static final String activity_1_21_17_9 = "1-21-17-9";
	/**
	 * "1-21-13" has grandchildren under "1-21-13-1" to "1-21-13-3" here. "1-21-13-4" and its
	 * twelve children appear later, after "1-21-21-2-5".
	 */
	public static final String activity_1_21_13 = "1-21-13";
	public static final String activity_1_21_13_1 = "1-21-13-1";
	public static final String activity_1_21_13_1_1 = "1-21-13-1-1";
	public static final String activity_1_21_13_1_2 = "1-21-13-1-2";
	public static final String activity_1_21_13_1_3 = "1-21-13-1-3";
	public static final String activity_1_21_13_1_4 = "1-21-13-1-4";
	public static final String activity_1_21_13_1_5 = "1-21-13-1-5";
	public static final String activity_1_21_13_2 = "1-21-13-2";
	public static final String activity_1_21_13_2_1 = "1-21-13-2-1";
	public static final String activity_1_21_13_2_2 = "1-21-13-2-2";
	public static final String activity_1_21_13_2_3 = "1-21-13-2-3";
	public static final String activity_1_21_13_2_4 = "1-21-13-2-4";
	public static final String activity_1_21_13_2_5 = "1-21-13-2-5";
	public static final String activity_1_21_13_2_6 = "1-21-13-2-6";
	public static final String activity_1_21_13_2_7 = "1-21-13-2-7";
	public static final String activity_1_21_13_2_8 = "1-21-13-2-8";
	public static final String activity_1_21_13_3 = "1-21-13-3";
	public static final String activity_1_21_13_3_1 = "1-21-13-3-1";
	public static final String activity_1_21_13_3_2 = "1-21-13-3-2";
	public static final String activity_1_21_13_3_3 = "1-21-13-3-3";

	/**
	 * "1-21-10-1" is declared one line before its parent "1-21-10". The string "1-21-10" is also a
	 * prefix of "1-21-10-1" without a trailing dash.
	 */
	public static final String activity_1_21_10_1 = "1-21-10-1";
	public static final String activity_1_21_10 = "1-21-10";

	/**
	 * Among the "1-21-11" children, 21 and 16 are listed first, and 18 comes between 11 and 12.
	 */
	public static final String activity_1_21_11 = "1-21-11";
	public static final String activity_1_21_11_21 = "1-21-11-21";
	public static final String activity_1_21_11_16 = "1-21-11-16";
	public static final String activity_1_21_11_1 = "1-21-11-1";
	public static final String activity_1_21_11_2 = "1-21-11-2";
	public static final String activity_1_21_11_3 = "1-21-11-3";
	public static final String activity_1_21_11_4 = "1-21-11-4";
	public static final String activity_1_21_11_5 = "1-21-11-5";
	public static final String activity_1_21_11_6 = "1-21-11-6";
	public static final String activity_1_21_11_7 = "1-21-11-7";
	public static final String activity_1_21_11_8 = "1-21-11-8";
	public static final String activity_1_21_11_9 = "1-21-11-9";
	public static final String activity_1_21_11_10 = "1-21-11-10";
	public static final String activity_1_21_11_11 = "1-21-11-11";
	public static final String activity_1_21_11_18 = "1-21-11-18";
	public static final String activity_1_21_11_12 = "1-21-11-12";
	public static final String activity_1_21_11_13 = "1-21-11-13";

	public static final String activity_1_21_11_14 = "1-21-11-14";
	public static final String activity_1_21_11_15 = "1-21-11-15";
	public static final String activity_1_21_11_17 = "1-21-11-17";

	public static final String activity_1_21_17 = "1-21-17";
	public static final String activity_1_21_17_1 = "1-21-17-1";
	public static final String activity_1_21_17_2 = "1-21-17-2";
	public static final String activity_1_21_17_3 = "1-21-17-3";
	/**
	 * "1-20-2" belongs to the "1-20" family, though it is declared among the "1-21-17" and
	 * "1-21-21" ids.
	 */
	public static final String activity_1_20_2 = "1-20-2";
	/**
	 * The "1-21-21-1" grandchildren from 6 to 26 come first. Children 1 to 5 are declared after
	 * "1-21-21-3".
	 */
	public static final String activity_1_21_21_1_6 = "1-21-21-1-6";
	public static final String activity_1_21_21_1_7 = "1-21-21-1-7";
	public static final String activity_1_21_21_1_8 = "1-21-21-1-8";
	public static final String activity_1_21_21_1_9 = "1-21-21-1-9";
	public static final String activity_1_21_21_1_10 = "1-21-21-1-10";
	public static final String activity_1_21_21_1_11 = "1-21-21-1-11";
	public static final String activity_1_21_21_1_12 = "1-21-21-1-12";
	public static final String activity_1_21_21_1_13 = "1-21-21-1-13";
	public static final String activity_1_21_21_1_14 = "1-21-21-1-14";
	public static final String activity_1_21_21_1_15 = "1-21-21-1-15";
	public static final String activity_1_21_21_1_16 = "1-21-21-1-16";
	public static final String activity_1_21_21_1_17 = "1-21-21-1-17";
	public static final String activity_1_21_21_1_18 = "1-21-21-1-18";
	public static final String activity_1_21_21_1_19 = "1-21-21-1-19";
	public static final String activity_1_21_21_1_20 = "1-21-21-1-20";
	public static final String activity_1_21_21_1_21 = "1-21-21-1-21";
	public static final String activity_1_21_21_1_22 = "1-21-21-1-22";
	public static final String activity_1_21_21_1_23 = "1-21-21-1-23";
	public static final String activity_1_21_21_1_24 = "1-21-21-1-24";
	public static final String activity_1_21_21_1_25 = "1-21-21-1-25";
	public static final String activity_1_21_21_1_26 = "1-21-21-1-26";
	public static final String activity_1_21_21_2_1 = "1-21-21-2-1";
	public static final String activity_1_21_21_2_2 = "1-21-21-2-2";
	public static final String activity_1_21_21_2_3 = "1-21-21-2-3";
	public static final String activity_1_21_21_2_4 = "1-21-21-2-4";
	public static final String activity_1_21_21_2_5 = "1-21-21-2-5";
	/**
	 * In plain string order "1-21-13-4-10" to "1-21-13-4-12" sort between "1-21-13-4-1" and
	 * "1-21-13-4-2".
	 */
	public static final String activity_1_21_13_4 = "1-21-13-4";
	public static final String activity_1_21_13_4_1 = "1-21-13-4-1";
	public static final String activity_1_21_13_4_2 = "1-21-13-4-2";
	public static final String activity_1_21_13_4_3 = "1-21-13-4-3";
	public static final String activity_1_21_13_4_4 = "1-21-13-4-4";
	public static final String activity_1_21_13_4_5 = "1-21-13-4-5";
	public static final String activity_1_21_13_4_6 = "1-21-13-4-6";
	public static final String activity_1_21_13_4_7 = "1-21-13-4-7";
	public static final String activity_1_21_13_4_8 = "1-21-13-4-8";
	public static final String activity_1_21_13_4_9 = "1-21-13-4-9";
	public static final String activity_1_21_13_4_10 = "1-21-13-4-10";
	public static final String activity_1_21_13_4_11 = "1-21-13-4-11";
	public static final String activity_1_21_13_4_12 = "1-21-13-4-12";
	/**
	 * "1-21-20" has three children here, each one segment deeper.
	 */
	public static final String activity_1_21_20 = "1-21-20";
	public static final String activity_1_21_20_1 = "1-21-20-1";
	public static final String activity_1_21_20_2 = "1-21-20-2";
	public static final String activity_1_21_20_3 = "1-21-20-3";
	/**
	 * "1-21-21" has direct children 1, 2, 3 and 4, declared in separate places, and each of them
	 * has its own grandchildren.
	 */
	public static final String activity_1_21_21 = "1-21-21";
	public static final String activity_1_21_21_1 = "1-21-21-1";
	public static final String activity_1_21_21_2 = "1-21-21-2";
	public static final String activity_1_21_21_3 = "1-21-21-3";
	public static final String activity_1_21_21_1_1 = "1-21-21-1-1";
	public static final String activity_1_21_21_1_2 = "1-21-21-1-2";
	public static final String activity_1_21_21_1_3 = "1-21-21-1-3";
	public static final String activity_1_21_21_1_4 = "1-21-21-1-4";
	public static final String activity_1_21_21_1_5 = "1-21-21-1-5";
	/**
	 * "1-20-3" sits between "1-21-21-1-5" and the "1-21-22-1" grandchildren.
	 */
	public static final String activity_1_20_3 = "1-20-3";
	/**
	 * These grandchildren come before their parent "1-21-22-1" and the root "1-21-22", which are
	 * declared after "1-21-21-4-6".
	 */
	public static final String activity_1_21_22_1_1 = "1-21-22-1-1";
	public static final String activity_1_21_22_1_2 = "1-21-22-1-2";
	public static final String activity_1_21_22_1_3 = "1-21-22-1-3";
	public static final String activity_1_21_22_1_4 = "1-21-22-1-4";
	public static final String activity_1_21_22_1_5 = "1-21-22-1-5";
	public static final String activity_1_21_22_1_6 = "1-21-22-1-6";
	public static final String activity_1_21_22_1_7 = "1-21-22-1-7";
	public static final String activity_1_21_22_1_8 = "1-21-22-1-8";
	public static final String activity_1_21_22_1_9 = "1-21-22-1-9";
	public static final String activity_1_21_22_1_10 = "1-21-22-1-10";
	public static final String activity_1_21_22_1_11 = "1-21-22-1-11";
	public static final String activity_1_21_22_2 = "1-21-22-2";
	public static final String activity_1_21_22_2_1 = "1-21-22-2-1";
	public static final String activity_1_21_22_2_2 = "1-21-22-2-2";
	public static final String activity_1_21_22_2_3 = "1-21-22-2-3";
	public static final String activity_1_21_22_2_4 = "1-21-22-2-4";
	public static final String activity_1_21_22_2_5 = "1-21-22-2-5";
	public static final String activity_1_21_22_2_6 = "1-21-22-2-6";
	public static final String activity_1_21_22_2_7 = "1-21-22-2-7";
	public static final String activity_1_21_22_2_8 = "1-21-22-2-8";
	public static final String activity_1_21_22_2_9 = "1-21-22-2-9";
	public static final String activity_1_21_22_2_10 = "1-21-22-2-10";
	/**
	 * "1-21-22-3-4" is declared apart from this block, with the "1-21-23" ids.
	 */
	public static final String activity_1_21_22_3 = "1-21-22-3";
	public static final String activity_1_21_22_3_1 = "1-21-22-3-1";
	public static final String activity_1_21_22_3_2 = "1-21-22-3-2";
	public static final String activity_1_21_22_3_3 = "1-21-22-3-3";
	/**
	 * These values continue "1-21-21-2" after "1-21-21-2-5", which was declared further up.
	 */
	public static final String activity_1_21_21_2_6 = "1-21-21-2-6";
	public static final String activity_1_21_21_2_7 = "1-21-21-2-7";
	public static final String activity_1_21_21_2_8 = "1-21-21-2-8";

	/**
	 * The run "1-21-21-3-1" to "1-21-21-3-14" is numbered without gaps. split("-") on
	 * "1-21-21-3-14" gives five parts ending in "14".
	 */
	public static final String activity_1_21_21_3_1 = "1-21-21-3-1";
	public static final String activity_1_21_21_3_2 = "1-21-21-3-2";
	public static final String activity_1_21_21_3_3 = "1-21-21-3-3";
	public static final String activity_1_21_21_3_4 = "1-21-21-3-4";
	public static final String activity_1_21_21_3_5 = "1-21-21-3-5";
	public static final String activity_1_21_21_3_6 = "1-21-21-3-6";
	public static final String activity_1_21_21_3_7 = "1-21-21-3-7";
	public static final String activity_1_21_21_3_8 = "1-21-21-3-8";
	public static final String activity_1_21_21_3_9 = "1-21-21-3-9";
	public static final String activity_1_21_21_3_10 = "1-21-21-3-10";
	public static final String activity_1_21_21_3_11 = "1-21-21-3-11";
	public static final String activity_1_21_21_3_12 = "1-21-21-3-12";
	public static final String activity_1_21_21_3_13 = "1-21-21-3-13";
	public static final String activity_1_21_21_3_14 = "1-21-21-3-14";

	/**
	 * "1-21-21-4" is followed by its six children, and then by the parent values "1-21-22" and
	 * "1-21-22-1" of the block above.
	 */
	public static final String activity_1_21_21_4 = "1-21-21-4";
	public static final String activity_1_21_21_4_1 = "1-21-21-4-1";
	public static final String activity_1_21_21_4_2 = "1-21-21-4-2";
	public static final String activity_1_21_21_4_3 = "1-21-21-4-3";
	public static final String activity_1_21_21_4_4 = "1-21-21-4-4";
	public static final String activity_1_21_21_4_5 = "1-21-21-4-5";
	public static final String activity_1_21_21_4_6 = "1-21-21-4-6";
	public static final String activity_1_21_22 = "1-21-22";
	public static final String activity_1_21_22_1 = "1-21-22-1";
	/**
	 * "1-20-4" is placed between the "1-21-22" parents and the "1-21-24-2" grandchildren.
	 */
	public static final String activity_1_20_4 = "1-20-4";

	/**
	 * These grandchildren precede their parent "1-21-24-2", which is declared with "1-21-24"
	 * further down. Among the values shown, 7 does not appear between "1-21-24-2-6" and
	 * "1-21-24-2-8".
	 */
	public static final String activity_1_21_24_2_1 = "1-21-24-2-1";
	public static final String activity_1_21_24_2_2 = "1-21-24-2-2";
	public static final String activity_1_21_24_2_3 = "1-21-24-2-3";

	public static final String activity_1_21_24_2_4 = "1-21-24-2-4";
	public static final String activity_1_21_24_2_5 = "1-21-24-2-5";
	public static final String activity_1_21_24_2_6 = "1-21-24-2-6";
	public static final String activity_1_21_24_2_8 = "1-21-24-2-8";
	public static final String activity_1_21_24_2_9 = "1-21-24-2-9";
	public static final String activity_1_21_24_2_10 = "1-21-24-2-10";

	/**
	 * "1-21-33" has children whose segments start at 0. "1-21-33-0" is itself a parent of
	 * "1-21-33-0-0" and "1-21-33-0-1".
	 */
	public static final String activity_1_21_33 = "1-21-33";

	/**
	 * A "0" segment is an ordinary part. Integer.parseInt("0") yields 0, and
	 * startsWith("1-21-33-0-") matches only the two values ending in "-0" and "-1".
	 */
	public static final String activity_1_21_33_0_0 = "1-21-33-0-0";
	public static final String activity_1_21_33_0_1 = "1-21-33-0-1";
	public static final String activity_1_21_33_0 = "1-21-33-0";
	public static final String activity_1_21_33_1 = "1-21-33-1";
	public static final String activity_1_21_33_2 = "1-21-33-2";
	public static final String activity_1_21_33_3 = "1-21-33-3";
	public static final String activity_1_21_33_4 = "1-21-33-4";
	public static final String activity_1_21_33_5 = "1-21-33-5";
	/**
	 * "1-94-2" is declared among the "1-21-33" ids. activity_1_94_2_alias holds the same text and
	 * is declared next to "1-94" and "1-94-1".
	 */
	public static final String activity_1_94_2 = "1-94-2";
	public static final String activity_1_21_33_6 = "1-21-33-6";
	public static final String activity_1_21_33_7 = "1-21-33-7";
	public static final String activity_1_21_33_8 = "1-21-33-8";
	public static final String activity_1_21_33_9 = "1-21-33-9";
	public static final String activity_1_21_33_10 = "1-21-33-10";
	public static final String activity_1_21_33_11 = "1-21-33-11";
	/**
	 * The children of "1-21-34" are declared later, from "1-21-34-0" to "1-21-34-11".
	 */
	public static final String activity_1_21_34 = "1-21-34";

	/**
	 * "1-21-22-3-4" extends the "1-21-22-3" run declared earlier, which ends at "1-21-22-3-3".
	 */
	public static final String activity_1_21_22_3_4 = "1-21-22-3-4";
	/**
	 * "1-21-23" has children 1 to 13. Only "1-21-23-1" has a grandchild, "1-21-23-1-1".
	 */
	public static final String activity_1_21_23 = "1-21-23";
	public static final String activity_1_21_23_1 = "1-21-23-1";
	public static final String activity_1_21_23_1_1 = "1-21-23-1-1";
	public static final String activity_1_21_23_2 = "1-21-23-2";
	public static final String activity_1_21_23_3 = "1-21-23-3";
	public static final String activity_1_21_23_4 = "1-21-23-4";
	public static final String activity_1_21_23_5 = "1-21-23-5";
	public static final String activity_1_21_23_6 = "1-21-23-6";
	public static final String activity_1_21_23_7 = "1-21-23-7";
	public static final String activity_1_21_23_8 = "1-21-23-8";
	public static final String activity_1_21_23_9 = "1-21-23-9";
	public static final String activity_1_21_23_10 = "1-21-23-10";
	public static final String activity_1_21_23_11 = "1-21-23-11";
	public static final String activity_1_21_23_12 = "1-21-23-12";
	public static final String activity_1_21_23_13 = "1-21-23-13";

	/**
	 * "1-35" and "1-35-1" are parent and child. startsWith("1-35") does not match "1-3-1", because
	 * the fourth character of "1-3-1" is '-'.
	 */
	public static final String activity_1_35 = "1-35";
	public static final String activity_1_35_1 = "1-35-1";
	/**
	 * "1-21-24" branches into "1-21-24-1" with five grandchildren and "1-21-24-2" with the
	 * grandchildren declared above.
	 */
	public static final String activity_1_21_24 = "1-21-24";
	public static final String activity_1_21_24_1 = "1-21-24-1";
	public static final String activity_1_21_24_1_1 = "1-21-24-1-1";
	public static final String activity_1_21_24_1_2 = "1-21-24-1-2";
	public static final String activity_1_21_24_1_3 = "1-21-24-1-3";
	public static final String activity_1_21_24_1_4 = "1-21-24-1-4";
	public static final String activity_1_21_24_1_5 = "1-21-24-1-5";
	public static final String activity_1_21_24_2 = "1-21-24-2";
	/**
	 * "1-20-15" and the ids after it to "1-48" stand alone. None of them has a child among the
	 * constants here.
	 */
	public static final String activity_1_20_15 = "1-20-15";
	public static final String activity_1_92 = "1-92";
	public static final String activity_1_43 = "1-43";
	public static final String activity_1_44 = "1-44";
	public static final String activity_1_45 = "1-45";
	public static final String activity_1_46 = "1-46";
	public static final String activity_1_48 = "1-48";

	/**
	 * "1-190" is not a child of "1-90". Split on "-" it gives "1" and "190". As a string it sorts
	 * before "1-90", because at index 2 '1' is less than '9'.
	 */
	public static final String activity_1_90 = "1-90";
	public static final String activity_1_90_2 = "1-90-2";
	public static final String activity_1_190 = "1-190";
	public static final String activity_1_90_1 = "1-90-1";
	public static final String activity_1_90_3 = "1-90-3";

	/**
	 * "1-24" and "1-25" share no prefix with "1-21-24" beyond "1-2". Only an exact equals tells
	 * them apart from deeper ids.
	 */
	public static final String activity_1_24 = "1-24";
	public static final String activity_1_25 = "1-25";

	public static final String activity_1_93 = "1-93";

	/**
	 * "1-91-1" is declared before its parent "1-91", which appears with "1-20-1".
	 */
	public static final String activity_1_91_1 = "1-91-1";

	/**
	 * The "2-" ids reach at most four segments here, for example "2-36-4-1". Their families, such
	 * as "2-1" and "2-2", each add one more segment.
	 */
	public static final String activity_2_1 = "2-1";
	public static final String activity_2_1_1 = "2-1-1";
	public static final String activity_2_2 = "2-2";
	public static final String activity_2_2_2 = "2-2-2";
	public static final String activity_2_2_3 = "2-2-3";

	public static final String activity_2_3 = "2-3";
	public static final String activity_2_3_1 = "2-3-1";

	public static final String activity_2_4 = "2-4";
	public static final String activity_2_4_1 = "2-4-1";
	/**
	 * The same text as activity_2_4_1. Either field can be passed, and the receiver cannot tell
	 * which name was used.
	 */
	public static final String activity_2_4_1_alias = "2-4-1";

	public static final String activity_2_5_2 = "2-5-2";

	/**
	 * The "1-21-34" children start at 0. With split("-") and Integer.parseInt, "1-21-34-0" gives
	 * the segment value 0, and the numbers run to 11.
	 */
	public static final String activity_1_21_34_0 = "1-21-34-0";
	public static final String activity_1_21_34_1 = "1-21-34-1";
	public static final String activity_1_21_34_2 = "1-21-34-2";
	public static final String activity_1_21_34_3 = "1-21-34-3";
	public static final String activity_1_21_34_4 = "1-21-34-4";
	public static final String activity_1_21_34_5 = "1-21-34-5";
	public static final String activity_1_21_34_6 = "1-21-34-6";
	public static final String activity_1_21_34_7 = "1-21-34-7";
	public static final String activity_1_21_34_8 = "1-21-34-8";
	public static final String activity_1_21_34_9 = "1-21-34-9";
	public static final String activity_1_21_34_10 = "1-21-34-10";
	public static final String activity_1_21_34_11 = "1-21-34-11";

	/**
	 * "more" is a word id. It is unrelated to "trademore", except that
	 * "trademore".endsWith("more") is true.
	 */
	public static final String activityMore = "more";

	public static final String activity_1_22 = "1-22";

	/**
	 * activity_3_1_alias and activity_3_3_alias, declared later, repeat "3-1" and "3-3".
	 */
	public static final String activity_3_1 = "3-1";
	public static final String activity_3_2 = "3-2";
	public static final String activity_3_3 = "3-3";

	/**
	 * "1-23" and "1-23-1" are parent and child. "1-23" also matches "1-2" and "1-2" prefix tests
	 * unless a dash ends the prefix.
	 */
	public static final String activity_1_23 = "1-23";
	public static final String activity_1_23_1 = "1-23-1";

	public static final String activity_1_26 = "1-26";

	public static final String activity_1_27 = "1-27";
	public static final String activity_1_28 = "1-28";

	public static final String activity_1_32 = "1-32";

	public static final String activity_1_33 = "1-33";
	public static final String activity_1_34 = "1-34";

	/**
	 * "1-91" also has the child "1-91-1", declared earlier with "1-93".
	 */
	public static final String activity_1_91 = "1-91";
	/**
	 * "1-20-1" is the parent of "1-20-1-1", "1-20-1-3", "1-20-1-5" and "1-20-1-6", which are
	 * declared further down in separate places.
	 */
	public static final String activity_1_20_1 = "1-20-1";
	public static final String activity_2_9_1 = "2-9-1";
	public static final String activity_2_9_2 = "2-9-2";

	public static final String activity_2_10 = "2-10";
	/**
	 * The same text as activity_2_3, so equals between the two is true.
	 */
	public static final String activity_2_3_alias = "2-3";
	public static final String activity_2_7 = "2-7";
	public static final String activity_2_7_1 = "2-7-1";
	public static final String activity_2_10_3 = "2-10-3";
	public static final String activity_2_10_4 = "2-10-4";
	public static final String activity_2_10_5 = "2-10-5";
	public static final String activity_2_10_6 = "2-10-6";
	public static final String activity_2_11 = "2-11";

	/**
	 * "2-15" and "2-16" are separate ids. "2-16".startsWith("2-1") is true, so prefix checks for
	 * the "2-1" family must use "2-1-".
	 */
	public static final String activity_2_15 = "2-15";
	public static final String activity_2_16 = "2-16";
	public static final String activity_2_71 = "2-71";
	public static final String activity_1_31 = "1-31";
	public static final String activity_1_31_1 = "1-31-1";
	public static final String activity_1_31_2 = "1-31-2";
	public static final String activity_1_31_3 = "1-31-3";
	/**
	 * "5-1" is the only value here whose first segment is 5. The word id "trade" follows it.
	 */
	public static final String activity_5_1 = "5-1";
	public static final String activityTrade = "trade";

	public static final String activity_2_50 = "2-50";

	/**
	 * These values mix an underscore into the id: "1-50_1". split("-") returns two parts, "1" and
	 * "50_1", so it never equals the dashed "1-50-1" declared further down.
	 */
	public static final String activity_1_50_1 = "1-50_1";
	public static final String activity_1_50_2 = "1-50_2";
	public static final String activity_1_50_3 = "1-50_3";

	/**
	 * "1-52" stands alone. startsWith("1-5") would also match "1-50_1" and "1-51", so that prefix
	 * is not specific.
	 */
	public static final String activity_1_52 = "1-52";

	/**
	 * "stock_query" is also the ending of "general_stock_query", declared later, so endsWith
	 * checks match both.
	 */
	public static final String activityStockQuery = "stock_query";
	public static final String activity_2_6 = "2-6";
	public static final String activity_2_6_1 = "2-6-1";
	public static final String activity_2_6_2 = "2-6-2";
	public static final String activity_2_6_3 = "2-6-3";
	public static final String activity_2_6_4 = "2-6-4";
	public static final String activity_1_13_alias = "1-13";
	public static final String activity_2_4_5 = "2-4-5";
	public static final String activity_2_4_3 = "2-4-3";
	public static final String activity_2_4_2 = "2-4-2";
	public static final String activity_2_4_4 = "2-4-4";

	/**
	 * Three fields, activity_2_6, this one and activity_2_6_secondAlias, all hold "2-6". A lookup
	 * table keyed by value keeps only one entry for them.
	 */
	public static final String activity_2_6_alias = "2-6";

	/**
	 * "2-8-1" and the rest run up to "2-8-20". There is a later block from 15 to 20 with 17
	 * declared last. In plain string order "2-8-10" sorts before "2-8-2".
	 */
	public static final String activity_2_8_1 = "2-8-1";
	public static final String activity_2_6_secondAlias = "2-6";
	public static final String activity_2_8_3 = "2-8-3";
	public static final String activity_2_8_4 = "2-8-4";
	public static final String activity_2_8_5 = "2-8-5";
	public static final String activity_2_8_6 = "2-8-6";
	public static final String activity_2_8_7 = "2-8-7";
	public static final String activity_2_8_8 = "2-8-8";
	public static final String activity_2_8_9 = "2-8-9";
	public static final String activity_2_8_10 = "2-8-10";
	public static final String activity_2_8_11 = "2-8-11";
	public static final String activity_2_8_12 = "2-8-12";
	public static final String activity_2_8_13 = "2-8-13";
	public static final String activity_2_8_14 = "2-8-14";
	/**
	 * "2-9" is declared after its children "2-9-1" and "2-9-2", which appear near "1-91".
	 */
	public static final String activity_2_9 = "2-9";
	/**
	 * "1-20-1-3" is one of the four-segment children of "1-20-1" spread through the class.
	 */
	public static final String activity_1_20_1_3 = "1-20-1-3";

	/**
	 * These children of "1-21-51" are declared before the parent and its children 1 to 7, which
	 * are near "account_manager".
	 */
	public static final String activity_1_21_51_8 = "1-21-51-8";
	public static final String activity_1_21_51_9 = "1-21-51-9";
	public static final String activity_1_21_51_10 = "1-21-51-10";
	/**
	 * "trade" is a prefix of "trademore", so startsWith(activityTrade) is true for both. Only
	 * equals separates them.
	 */
	public static final String activityTrademore = "trademore";

	public static final String activity_2_8_15 = "2-8-15";
	public static final String activity_2_8_16 = "2-8-16";
	public static final String activity_2_8_18 = "2-8-18";
	public static final String activity_2_8_19 = "2-8-19";
	public static final String activity_2_8_20 = "2-8-20";
	public static final String activity_2_99 = "2-99";
	/**
	 * This value is camelCase, "billActivity", unlike the lowercase or underscore word ids. An
	 * exact, case-sensitive equals is needed to match it.
	 */
	public static final String activityBillActivity = "billActivity";
	public static final String activity_2_8_17 = "2-8-17";
	public static final String activity_2_20 = "2-20";
	public static final String activity_1_15_10 = "1-15-10";
	public static final String activity_1_21_31_10 = "1-21-31-10";
	public static final String activity_2_7_3 = "2-7-3";
	public static final String activity_2_7_6 = "2-7-6";
	public static final String activity_2_7_4 = "2-7-4";
	public static final String activity_2_7_5 = "2-7-5";
	public static final String activity_1_21_32_alias = "1-21-32";
	public static final String activity_1_18_1_1 = "1-18-1-1";

	public static final String activity_1_65 = "1-65";

	/**
	 * The dashed values "1-50-1" and "1-50-2" differ from "1-50_1" and "1-50_2" above. Equals
	 * between the dashed and underscore forms is false.
	 */
	public static final String activity_1_50_1_dashed = "1-50-1";
	public static final String activity_1_50_2_dashed = "1-50-2";

	public static final String activity_2_38 = "2-38";

	/**
	 * "1-1-1-1-1" has five segments, and every segment is "1". Its sibling "1-1-1-1-2" is declared
	 * with the "2-6x" ids.
	 */
	public static final String activity_1_1_1_1_1 = "1-1-1-1-1";

	/**
	 * "general" is a prefix of both "general_stock_query" and "general_stock_other".
	 * startsWith(activityGeneral) therefore matches three values, including "general" itself.
	 */
	public static final String activityStockOther = "stock_other";
	public static final String activityGeneralStockQuery = "general_stock_query";
	public static final String activityGeneralStockOther = "general_stock_other";

	public static final String activity_1_36 = "1-36";

	public static final String activity_1_21_40 = "1-21-40";
	public static final String activity_1_21_41 = "1-21-41";
	public static final String activity_1_21_43 = "1-21-43";
	public static final String activity_1_21_44 = "1-21-44";

	public static final String activity_1_94 = "1-94";

	public static final String activity_1_94_1 = "1-94-1";
	public static final String activity_1_94_2_alias = "1-94-2";

	/**
	 * These grandchildren extend "1-21-4-14" beyond "1-21-4-14-1", declared earlier. Child 7 is
	 * listed before child 6.
	 */
	public static final String activity_1_21_4_14_2 = "1-21-4-14-2";
	public static final String activity_1_21_4_14_3 = "1-21-4-14-3";
	public static final String activity_1_21_4_14_4 = "1-21-4-14-4";
	public static final String activity_1_21_4_14_5 = "1-21-4-14-5";
	public static final String activity_1_21_4_14_7 = "1-21-4-14-7";
	public static final String activity_1_21_4_14_6 = "1-21-4-14-6";
	/**
	 * "account_manager" is an underscore word id. It does not end with "_open_account", so it is
	 * distinct from the two open-account values further down.
	 */
	public static final String activityAccountManager = "account_manager";

	public static final String activity_1_21_51 = "1-21-51";
	public static final String activity_1_21_51_1 = "1-21-51-1";
	public static final String activity_1_21_51_2 = "1-21-51-2";
	public static final String activity_1_21_51_3 = "1-21-51-3";
	public static final String activity_1_21_51_4 = "1-21-51-4";
	public static final String activity_1_21_51_5 = "1-21-51-5";
	public static final String activity_1_21_51_6 = "1-21-51-6";
	public static final String activity_1_21_51_7 = "1-21-51-7";
	/**
	 * "1-20-1-1" is another child of "1-20-1". A startsWith("1-20-1-") test covers it and its
	 * three siblings, but not "1-20-15".
	 */
	public static final String activity_1_20_1_1 = "1-20-1-1";

	/**
	 * The "2-4x" ids stand alone. "2-42" also has a same-valued field, activity_2_42_alias,
	 * declared later.
	 */
	public static final String activity_2_42 = "2-42";

	public static final String activity_2_43 = "2-43";

	public static final String activity_2_44 = "2-44";

	public static final String activity_2_45 = "2-45";

	public static final String activity_2_47 = "2-47";

	public static final String activity_2_48 = "2-48";

	public static final String activity_2_49 = "2-49";

	/**
	 * The children of "1-20" run from "1-20-5" to "1-20-8" here, and "1-20-6-1" is one level below
	 * "1-20-6".
	 */
	public static final String activity_1_20_5 = "1-20-5";

	public static final String activity_1_20_6 = "1-20-6";

	public static final String activity_1_20_6_1 = "1-20-6-1";
	public static final String activity_1_20_8 = "1-20-8";
	public static final String activity_1_20_7 = "1-20-7";
	/**
	 * "1-20-9-1-1" has five segments. There is no "1-20-9" or "1-20-9-1" value here, so it cannot
	 * be found by walking up through parents.
	 */
	public static final String activity_1_20_9_1_1 = "1-20-9-1-1";
	/**
	 * "2-55" has the child "2-55-1", declared with the "4-x" ids. "2-57" also has a same-valued
	 * field, activity_2_57_alias.
	 */
	public static final String activity_2_55 = "2-55";
	public static final String activity_2_56 = "2-56";
	public static final String activity_2_57 = "2-57";
	public static String activity_2_60 = "2-60";
	/**
	 * "2-61-1" is declared one line before its parent "2-61".
	 */
	public static final String activity_2_61_1 = "2-61-1";
	public static final String activity_2_61 = "2-61";
	public static final String activity_2_62 = "2-62";
	public static final String activity_2_63 = "2-63";
	public static final String activity_2_64 = "2-64";
	public static final String activity_2_65 = "2-65";
	public static final String activity_2_66 = "2-66";
	public static final String activity_2_67 = "2-67";
	public static final String activity_2_68 = "2-68";
	/**
	 * Sibling of "1-1-1-1-1". The two values differ only in their last character.
	 */
	public static final String activity_1_1_1_1_2 = "1-1-1-1-2";
	/**
	 * activity_2_22_2_alias repeats "2-22-2", which is already held by activity_2_22_2 in the
	 * "1-19" block.
	 */
	public static final String activity_2_22_1 = "2-22-1";
	public static final String activity_2_22_2_alias = "2-22-2";
	public static final String activity_2_22_3 = "2-22-3";
	/**
	 * "1-50-3" continues the dashed "1-50" family, whose children here reach "1-50-20". As
	 * strings, "1-50-10", "1-50-11" and "1-50-20" sort before "1-50-3".
	 */
	public static final String activity_1_50_3_dashed = "1-50-3";
	public static final String activity_1_50_4 = "1-50-4";
	public static final String activity_1_50_5 = "1-50-5";
	/**
	 * "1-50-6-3" and "1-50-6-4" are declared before their parent "1-50-6".
	 */
	public static final String activity_1_50_6_3 = "1-50-6-3";
	public static final String activity_1_50_6_4 = "1-50-6-4";
	public static final String activity_1_50_6 = "1-50-6";
	public static final String activity_1_50_7 = "1-50-7";
	public static final String activity_1_50_8 = "1-50-8";
	public static final String activity_1_50_9 = "1-50-9";
	public static final String activity_1_50_10 = "1-50-10";
	public static final String activity_1_50_11 = "1-50-11";
	public static final String activity_1_50_20 = "1-50-20";
	/**
	 * The "4-x" ids are single-level. "4-5" and "4-6" follow "2-55-1" in the source.
	 */
	public static final String activity_4_1 = "4-1";
	public static final String activity_4_2 = "4-2";
	public static final String activity_4_3 = "4-3";
	public static final String activity_2_55_1 = "2-55-1";
	public static final String activity_4_5 = "4-5";
	public static final String activity_4_6 = "4-6";
	public static final String activity_2_57_alias = "2-57";
	public static final String activity_3_11 = "3-11";

	/**
	 * "2-40" and "2-41" stand alone, with no children among these constants.
	 */
	public static final String activity_2_40 = "2-40";

	public static final String activity_2_41 = "2-41";

	public static final String activity_1_20_1_5 = "1-20-1-5";

	/**
	 * These grandchildren of "1-50-1-1" precede it. "1-50-1-1" and its children 1 to 3 are
	 * declared later, with the "1-49" ids.
	 */
	public static final String activity_1_50_1_1_4 = "1-50-1-1-4";
	public static final String activity_1_50_1_1_5 = "1-50-1-1-5";
	public static final String activity_1_50_1_1_6 = "1-50-1-1-6";
	public static final String activity_1_50_1_1_7 = "1-50-1-1-7";
	public static final String activity_1_50_1_2 = "1-50-1-2";

	public static final String activity_1_50_1_3 = "1-50-1-3";

	public static final String activity_1_50_1_4 = "1-50-1-4";

	/**
	 * Both of these underscore values end in "_open_account". An endsWith test on that suffix
	 * matches these two and no other value in this class.
	 */
	public static final String activityBrokerOpenAccount = "gtja_open_account";

	public static final String activityFuturesOpenAccount = "paqh_open_account";
	/**
	 * activity_2_70_alias, declared a few lines below, holds the same text as this field.
	 */
	public static final String activity_2_70 = "2-70";

	/**
	 * "1-80-1" to "1-80-6" share the prefix "1-80-". No "1-80" value is declared.
	 */
	public static final String activity_1_80_1 = "1-80-1";
	public static final String activity_1_80_2 = "1-80-2";

	public static final String activity_1_80_3 = "1-80-3";
	public static final String activity_1_80_4 = "1-80-4";

	public static final String activity_1_80_5 = "1-80-5";
	public static final String activity_1_80_6 = "1-80-6";
	public static final String activity_2_69 = "2-69";
	public static final String activity_2_70_alias = "2-70";
	/**
	 * The "6-x" ids have one level. The numbering skips 5 between "6-4" and "6-6".
	 */
	public static final String activity_6_1 = "6-1";
	public static final String activity_6_2 = "6-2";
	public static final String activity_6_3 = "6-3";
	public static final String activity_6_4 = "6-4";
	public static final String activity_6_6 = "6-6";
	public static final String activity_2_54 = "2-54";
	public static final String activity_2_53 = "2-53";
	/**
	 * These two aliases match activity_3_3 and activity_3_1 by value. A switch can use only one
	 * field from each pair as a case label.
	 */
	public static final String activity_3_3_alias = "3-3";
	public static final String activity_3_1_alias = "3-1";
	public static final String activity_3_4 = "3-4";
	/**
	 * "2-51" and "2-52" are placed among the "3-x" ids. Both sort before "2-53" in plain string
	 * order.
	 */
	public static final String activity_2_51 = "2-51";
	public static final String activity_2_52 = "2-52";
	public static final String activity_3_5 = "3-5";
	public static final String activity_3_6 = "3-6";
	public static final String activity_3_7 = "3-7";
	public static final String activity_3_12 = "3-12";
	public static final String activity_2_42_alias = "2-42";
	/**
	 * These children of "1-49" are far from their parent. startsWith("1-49-") matches all three.
	 */
	public static final String activity_1_49_1 = "1-49-1";
	public static final String activity_1_49_2 = "1-49-2";
	public static final String activity_1_49_3 = "1-49-3";
	/**
	 * "1-50-1-1" has the children "1-50-1-1-1" to "1-50-1-1-7", declared here and above. All of
	 * them are distinct from the underscore value "1-50_1".
	 */
	public static final String activity_1_50_1_1 = "1-50-1-1";
	public static final String activity_1_50_1_1_1 = "1-50-1-1-1";
	public static final String activity_1_50_1_1_2 = "1-50-1-1-2";
	public static final String activity_1_50_1_1_3 = "1-50-1-1-3";
	/**
	 * "1-20-1-6" is the last of the "1-20-1" children declared.
	 */
	public static final String activity_1_20_1_6 = "1-20-1-6";
	/**
	 * The "2-36" family goes three levels deep, as in "2-36-4-1" and "2-36-1-2". Children are
	 * listed as 1, 5, 4, 2, 3.
	 */
	public static final String activity_2_36_1 = "2-36-1";
	public static final String activity_2_36_5 = "2-36-5";
	public static final String activity_2_36_4 = "2-36-4";
	public static final String activity_2_36_4_1 = "2-36-4-1";
	public static final String activity_2_36_1_2 = "2-36-1-2";
	public static final String activity_2_36_2 = "2-36-2";
	public static final String activity_2_36_3 = "2-36-3";
	/**
	 * "1-21-31-41" is the farthest "1-21-31" child, after "1-21-31-1" and "1-21-31-10".
	 */
	public static final String activity_1_21_31_41 = "1-21-31-41";

	/**
	 * "kaihu" is a lowercase word id, unrelated by prefix or suffix to the two open-account values
	 * above.
	 */
	public static final String activityKaihu = "kaihu";
	/**
	 * "1-3-1" does not start with "1-35", since its fourth character is '-'. "2-35-1" on the next
	 * line is the child of "2-35", which is declared in the "2-3x" block at the top.
	 */
	public static final String activity_1_3_1 = "1-3-1";
	public static final String activity_2_35_1 = "2-35-1";
}
