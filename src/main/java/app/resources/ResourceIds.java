/*
 * Holds two kinds of static data and no methods: int constants that are zero-based positions, and
 * int arrays of attribute ids. Reading an array at one of the constants yields a single id, so a
 * constant is only meaningful next to the array whose layout it was counted against. The file does
 * not record which constant goes with which array, so each pairing must be checked by counting
 * entries in the array itself. All fields are initialised when the class loads and are then shared
 * by every reader.
 */
package app.resources;

/**
 * Attribute id arrays for styled views and the indices of single attributes within them.
 */
public final class ResourceIds {
    /**
     * Each valueXX field is a compile-time constant, because it is static final and set from a
     * literal. The Java compiler therefore copies the number into every class that reads it, and a
     * class compiled earlier keeps the old number until it is rebuilt. The value is a position,
     * not an id: valueA0 = 3 selects the fourth entry of whatever array it is used with.
     */
    public static final int valueA0 = 3;
    public static final int valueA1 = 26;
    /**
     * Equal values such as valueA2, valueA4 and valueA6, all 0, do not mean a shared attribute.
     * Each counts positions in its own array, and the same id can sit at different positions in
     * different arrays (see styleableAttrsE below). So two constants with the same number are
     * never interchangeable by value alone.
     */
    public static final int valueA2 = 0;
    public static final int valueA3 = 1;
    public static final int valueA4 = 0;
    public static final int valueA6 = 0;
    /**
     * valueA7 to valueD7 run 6, 7, 8, 9. valueM7 to valueO7 restart at 0, 1, 2. A restart at 0
     * marks the start of another array's positions, so neighbouring names do not imply
     * neighbouring arrays.
     */
    public static final int valueA7 = 6;
    public static final int valueA8 = 8;
    /**
     * The constants ending in 9 form one long rising run: valuea9 = 18 up to valuez9 = 43, then
     * valueA9 = 44 up to valueP9 = 59, then valueQ9 = 62 up to valueZ9 = 71, with 60 and 61
     * skipped. The top value, 71, only fits an array of at least 72 entries. styleableAttrsH8 has
     * exactly 72 entries and styleableAttrsR3 has 76. A 35-entry array such as styleableAttrsF5
     * would throw ArrayIndexOutOfBoundsException at that index.
     */
    public static final int valueA9 = 44;
    public static final int valueB0 = 4;
    public static final int valueB1 = 27;
    public static final int valueB2 = 1;
    public static final int valueB3 = 2;
    public static final int valueB4 = 1;
    public static final int valueB7 = 7;
    public static final int valueB8 = 9;
    public static final int valueB9 = 45;
    public static final int valueC0 = 5;
    public static final int valueC1 = 28;
    public static final int valueC3 = 3;
    public static final int valueC4 = 2;
    public static final int valueC6 = 0;
    public static final int valueC7 = 8;
    public static final int valueC8 = 10;
    public static final int valueC9 = 46;
    public static final int valueD0 = 6;
    public static final int valueD1 = 29;
    public static final int valueD2 = 0;
    public static final int valueD3 = 4;
    public static final int valueD4 = 3;
    public static final int valueD6 = 1;
    public static final int valueD7 = 9;
    /**
     * valueA8 to valueE8 give 8, 9, 10, 12, 14, so positions 11 and 13 of that array have no
     * constant here. To add a constant for such a slot, count the entry in the array; do not
     * interpolate from the names.
     */
    public static final int valueD8 = 12;
    public static final int valueD9 = 47;
    public static final int valueE0 = 7;
    public static final int valueE1 = 30;
    public static final int valueE2 = 1;
    public static final int valueE3 = 5;
    public static final int valueE4 = 4;
    public static final int valueE6 = 2;
    public static final int valueE8 = 14;
    public static final int valueE9 = 48;
    public static final int valueF0 = 8;
    public static final int valueF1 = 31;
    public static final int valueF2 = 2;
    public static final int valueF4 = 5;
    public static final int valueF6 = 3;
    public static final int valueF9 = 49;
    /**
     * valueG to valueZ, with no digit, cover 0 through 19 without a gap. That is twenty
     * consecutive positions, so whichever array they index needs at least 20 entries.
     */
    public static final int valueG = 0;
    public static final int valueG0 = 9;
    public static final int valueG1 = 32;
    public static final int valueG2 = 3;
    public static final int valueG3 = 0;
    public static final int valueG4 = 6;
    /**
     * valueG5 to valueZ5 also run 0 to 19 with no gap. Their numbers equal those of valueG to
     * valueZ one for one, but per the rule above that says nothing about sharing an array.
     */
    public static final int valueG5 = 0;
    public static final int valueG6 = 4;
    public static final int valueG8 = 0;
    public static final int valueG9 = 50;
    public static final int valueH = 1;
    public static final int valueH0 = 10;
    public static final int valueH1 = 33;
    public static final int valueH2 = 4;
    public static final int valueH3 = 1;
    public static final int valueH4 = 7;
    public static final int valueH5 = 1;
    public static final int valueH6 = 5;
    public static final int valueH9 = 51;
    public static final int valueI = 2;
    public static final int valueI0 = 11;
    public static final int valueI1 = 34;
    public static final int valueI2 = 5;
    public static final int valueI3 = 2;
    /**
     * valueI4 jumps from 7 (valueH4) to 11, and valueJ4 continues at 12. Positions 8 to 10 are
     * therefore not named in this run.
     */
    public static final int valueI4 = 11;
    public static final int valueI5 = 2;
    public static final int valueI6 = 6;
    public static final int valueI8 = 0;
    public static final int valueI9 = 52;
    public static final int valueJ = 3;
    public static final int valueJ0 = 12;
    public static final int valueJ1 = 35;
    public static final int valueJ2 = 6;
    public static final int valueJ3 = 3;
    public static final int valueJ4 = 12;
    public static final int valueJ5 = 3;
    public static final int valueJ6 = 7;
    public static final int valueJ8 = 1;
    public static final int valueJ9 = 53;
    public static final int valueK = 4;
    public static final int valueK0 = 13;
    public static final int valueK1 = 36;
    public static final int valueK2 = 7;
    public static final int valueK3 = 4;
    public static final int valueK5 = 4;
    public static final int valueK6 = 8;
    public static final int valueK8 = 2;
    public static final int valueK9 = 54;
    public static final int valueL = 5;
    public static final int valueL0 = 14;
    public static final int valueL1 = 37;
    public static final int valueL2 = 8;
    public static final int valueL3 = 5;
    /**
     * valueL4 restarts at 0 and runs to valueU4 = 10, skipping 5 between valueP4 = 4 and valueQ4 =
     * 6.
     */
    public static final int valueL4 = 0;
    public static final int valueL5 = 5;
    public static final int valueL6 = 9;
    public static final int valueL8 = 3;
    public static final int valueL9 = 55;
    public static final int valueM = 6;
    public static final int valueM0 = 15;
    /**
     * In the run ending in 1, valuea1 to valuez1 give 0 to 25 and valueA1 continues at 26 up to
     * valueL1 = 37. valueM1 is 39, so 38 is skipped, and the run ends at valueO1 = 41. valueQ1 to
     * valueW1 form a separate run from 0 to 6.
     */
    public static final int valueM1 = 39;
    public static final int valueM2 = 9;
    public static final int valueM3 = 6;
    public static final int valueM4 = 1;
    public static final int valueM5 = 6;
    public static final int valueM6 = 10;
    public static final int valueM7 = 0;
    public static final int valueM8 = 4;
    public static final int valueM9 = 56;
    public static final int valueN = 7;
    public static final int valueN0 = 16;
    public static final int valueN1 = 40;
    public static final int valueN2 = 10;
    public static final int valueN3 = 7;
    public static final int valueN4 = 2;
    public static final int valueN5 = 7;
    public static final int valueN6 = 11;
    public static final int valueN7 = 1;
    public static final int valueN8 = 5;
    public static final int valueN9 = 57;
    public static final int valueO = 8;
    public static final int valueO0 = 17;
    public static final int valueO1 = 41;
    public static final int valueO2 = 11;
    public static final int valueO3 = 8;
    public static final int valueO4 = 3;
    public static final int valueO5 = 8;
    public static final int valueO7 = 2;
    public static final int valueO8 = 6;
    public static final int valueO9 = 58;
    public static final int valueP = 9;
    public static final int valueP0 = 18;
    public static final int valueP2 = 12;
    public static final int valueP3 = 9;
    public static final int valueP4 = 4;
    public static final int valueP5 = 9;
    public static final int valueP6 = 0;
    public static final int valueP8 = 7;
    public static final int valueP9 = 59;
    public static final int valueQ = 10;
    public static final int valueQ0 = 19;
    public static final int valueQ1 = 0;
    /**
     * valueQ2 is 15 right after valueP2 = 12. That run covers 0 (valueD2) to 16 (valueR2) with 13
     * and 14 skipped.
     */
    public static final int valueQ2 = 15;
    public static final int valueQ3 = 10;
    public static final int valueQ4 = 6;
    public static final int valueQ5 = 10;
    public static final int valueQ6 = 3;
    public static final int valueQ7 = 0;
    public static final int valueQ8 = 8;
    public static final int valueQ9 = 62;
    public static final int valueR = 11;
    public static final int valueR0 = 20;
    public static final int valueR1 = 1;
    public static final int valueR2 = 16;
    public static final int valueR3 = 11;
    public static final int valueR4 = 7;
    public static final int valueR5 = 11;
    public static final int valueR6 = 4;
    public static final int valueR7 = 1;
    public static final int valueR8 = 9;
    public static final int valueR9 = 63;
    public static final int valueS = 12;
    public static final int valueS0 = 21;
    public static final int valueS1 = 2;
    public static final int valueS3 = 12;
    public static final int valueS4 = 8;
    public static final int valueS5 = 12;
    public static final int valueS6 = 7;
    public static final int valueS7 = 2;
    public static final int valueS8 = 10;
    public static final int valueS9 = 64;
    public static final int valueT = 13;
    /**
     * valueT0 is 23 although valueS0 is 21. The valueA0 run therefore goes 3 up to 21 and then
     * steps over 22.
     */
    public static final int valueT0 = 23;
    public static final int valueT1 = 3;
    public static final int valueT2 = 0;
    public static final int valueT3 = 13;
    public static final int valueT4 = 9;
    public static final int valueT5 = 13;
    public static final int valueT6 = 8;
    public static final int valueT7 = 3;
    public static final int valueT8 = 11;
    public static final int valueT9 = 65;
    public static final int valueU = 14;
    public static final int valueU1 = 4;
    public static final int valueU3 = 14;
    public static final int valueU4 = 10;
    public static final int valueU5 = 14;
    public static final int valueU6 = 9;
    public static final int valueU7 = 4;
    public static final int valueU8 = 12;
    public static final int valueU9 = 66;
    public static final int valueV = 15;
    public static final int valueV1 = 5;
    public static final int valueV2 = 0;
    public static final int valueV3 = 15;
    public static final int valueV5 = 15;
    /**
     * The run ending in 6 that starts at valueP6 = 0 is sparse: 0, 3, 4, 7, 8, 9, 14, 15, 22, 25.
     * Each value still has to match the counted position of its id in the target array.
     */
    public static final int valueV6 = 14;
    public static final int valueV7 = 5;
    public static final int valueV8 = 13;
    public static final int valueV9 = 67;
    public static final int valueW = 16;
    public static final int valueW1 = 6;
    public static final int valueW2 = 1;
    public static final int valueW3 = 16;
    public static final int valueW5 = 16;
    public static final int valueW6 = 15;
    public static final int valueW7 = 6;
    public static final int valueW8 = 14;
    public static final int valueW9 = 68;
    public static final int valueX = 17;
    public static final int valueX0 = 3;
    /**
     * valueX3 = 19 follows valueW3 = 16. The run from valueG3 = 0 therefore skips 17 and 18, then
     * continues to valueZ3 = 21.
     */
    public static final int valueX3 = 19;
    public static final int valueX5 = 17;
    public static final int valueX6 = 22;
    public static final int valueX7 = 7;
    public static final int valueX8 = 15;
    public static final int valueX9 = 69;
    public static final int valueY = 18;
    public static final int valueY3 = 20;
    public static final int valueY4 = 0;
    public static final int valueY5 = 18;
    public static final int valueY6 = 25;
    public static final int valueY7 = 8;
    public static final int valueY8 = 16;
    public static final int valueY9 = 70;
    public static final int valueZ = 19;
    /**
     * valueZ1 = 0 stands apart from the neighbouring valueY… constants and from the valueQ1 run.
     * Its position is counted independently.
     */
    public static final int valueZ1 = 0;
    public static final int valueZ3 = 21;
    public static final int valueZ4 = 1;
    public static final int valueZ5 = 19;
    public static final int valueZ7 = 9;
    public static final int valueZ8 = 17;
    public static final int valueZ9 = 71;
    /**
     * valuea0 = 20 and valueb0 = 21 continue no lowercase run. Their neighbours valuee0 onward
     * restart at 0, so these two belong with a larger array.
     */
    public static final int valuea0 = 20;
    public static final int valuea1 = 0;
    public static final int valuea2 = 1;
    public static final int valuea3 = 0;
    /**
     * valuea6 to valueh6 run 20 to 27. valuei6 jumps to 30 and the run continues to valuem6 = 34.
     * Positions 28 and 29 are unnamed here.
     */
    public static final int valuea6 = 20;
    public static final int valuea7 = 0;
    /**
     * valuea8 to valueq8 give 10 to 26 in steps of one. The array they index must hold at least 27
     * entries.
     */
    public static final int valuea8 = 10;
    public static final int valuea9 = 18;
    public static final int valueb0 = 21;
    public static final int valueb1 = 1;
    public static final int valueb3 = 1;
    public static final int valueb4 = 0;
    public static final int valueb5 = 0;
    public static final int valueb6 = 21;
    public static final int valueb7 = 1;
    public static final int valueb8 = 11;
    public static final int valueb9 = 19;
    /**
     * valueba, valueca and valueda give 0, 1, 2, the first three positions of a short run.
     */
    public static final int valueba = 0;
    public static final int valuec1 = 2;
    public static final int valuec2 = 0;
    public static final int valuec3 = 2;
    public static final int valuec4 = 1;
    public static final int valuec5 = 1;
    public static final int valuec6 = 22;
    public static final int valuec7 = 2;
    public static final int valuec8 = 12;
    public static final int valuec9 = 20;
    public static final int valueca = 1;
    public static final int valued1 = 3;
    public static final int valued2 = 1;
    public static final int valued4 = 2;
    public static final int valued6 = 23;
    public static final int valued7 = 3;
    public static final int valued8 = 13;
    public static final int valued9 = 21;
    public static final int valueda = 2;
    /**
     * valuee0 to valueu0 give 0 to 16 consecutively, so seventeen leading positions of one array
     * are named.
     */
    public static final int valuee0 = 0;
    public static final int valuee1 = 4;
    public static final int valuee2 = 2;
    public static final int valuee4 = 3;
    public static final int valuee6 = 24;
    public static final int valuee7 = 4;
    public static final int valuee8 = 14;
    public static final int valuee9 = 22;
    public static final int valuef0 = 1;
    public static final int valuef1 = 5;
    public static final int valuef5 = 0;
    public static final int valuef6 = 25;
    public static final int valuef7 = 5;
    public static final int valuef8 = 15;
    public static final int valuef9 = 23;
    public static final int valueg0 = 2;
    public static final int valueg1 = 6;
    public static final int valueg4 = 1;
    public static final int valueg5 = 1;
    public static final int valueg6 = 26;
    public static final int valueg7 = 6;
    public static final int valueg8 = 16;
    public static final int valueg9 = 24;
    public static final int valueh0 = 3;
    public static final int valueh1 = 7;
    public static final int valueh4 = 2;
    public static final int valueh5 = 2;
    public static final int valueh6 = 27;
    public static final int valueh7 = 7;
    public static final int valueh8 = 17;
    public static final int valueh9 = 25;
    public static final int valuei0 = 4;
    public static final int valuei1 = 8;
    public static final int valuei4 = 3;
    public static final int valuei6 = 30;
    public static final int valuei7 = 8;
    public static final int valuei8 = 18;
    public static final int valuei9 = 26;
    public static final int valuej0 = 5;
    public static final int valuej1 = 9;
    public static final int valuej3 = 3;
    public static final int valuej4 = 4;
    public static final int valuej5 = 0;
    public static final int valuej6 = 31;
    public static final int valuej7 = 9;
    public static final int valuej8 = 19;
    public static final int valuej9 = 27;
    public static final int valuek0 = 6;
    public static final int valuek1 = 10;
    public static final int valuek3 = 4;
    public static final int valuek4 = 6;
    public static final int valuek5 = 1;
    public static final int valuek6 = 32;
    public static final int valuek8 = 20;
    public static final int valuek9 = 28;
    /**
     * valuel to valuet, with no digit, give 0 to 8. valuew, valuex and valuey below restart at 0.
     */
    public static final int valuel = 0;
    public static final int valuel0 = 7;
    public static final int valuel1 = 11;
    public static final int valuel3 = 5;
    public static final int valuel4 = 7;
    public static final int valuel5 = 2;
    public static final int valuel6 = 33;
    public static final int valuel8 = 21;
    public static final int valuel9 = 29;
    public static final int valuem = 1;
    public static final int valuem0 = 8;
    public static final int valuem1 = 12;
    public static final int valuem4 = 8;
    public static final int valuem6 = 34;
    public static final int valuem7 = 2;
    public static final int valuem8 = 22;
    public static final int valuem9 = 30;
    public static final int valuen = 2;
    public static final int valuen0 = 9;
    public static final int valuen1 = 13;
    public static final int valuen4 = 9;
    public static final int valuen7 = 3;
    public static final int valuen8 = 23;
    public static final int valuen9 = 31;
    public static final int valueo = 3;
    public static final int valueo0 = 10;
    public static final int valueo1 = 14;
    public static final int valueo5 = 0;
    public static final int valueo7 = 4;
    public static final int valueo8 = 24;
    public static final int valueo9 = 32;
    public static final int valuep = 4;
    public static final int valuep0 = 11;
    public static final int valuep1 = 15;
    public static final int valuep4 = 0;
    public static final int valuep5 = 1;
    public static final int valuep7 = 5;
    public static final int valuep8 = 25;
    public static final int valuep9 = 33;
    public static final int valueq = 5;
    public static final int valueq0 = 12;
    public static final int valueq1 = 16;
    public static final int valueq4 = 1;
    public static final int valueq5 = 2;
    public static final int valueq7 = 6;
    public static final int valueq8 = 26;
    public static final int valueq9 = 34;
    public static final int valuer = 6;
    public static final int valuer0 = 13;
    public static final int valuer1 = 17;
    public static final int valuer4 = 2;
    public static final int valuer5 = 3;
    public static final int valuer9 = 35;
    public static final int values = 7;
    public static final int values0 = 14;
    public static final int values1 = 18;
    public static final int values4 = 3;
    public static final int values5 = 4;
    /**
     * values8 to valuez8 give 0 to 7, eight consecutive positions.
     */
    public static final int values8 = 0;
    public static final int values9 = 36;
    public static final int valuet = 8;
    public static final int valuet0 = 15;
    public static final int valuet1 = 19;
    public static final int valuet2 = 0;
    public static final int valuet4 = 4;
    public static final int valuet6 = 0;
    public static final int valuet8 = 1;
    public static final int valuet9 = 37;
    public static final int valueu0 = 16;
    public static final int valueu1 = 20;
    public static final int valueu2 = 2;
    public static final int valueu4 = 5;
    public static final int valueu7 = 0;
    public static final int valueu8 = 2;
    public static final int valueu9 = 38;
    public static final int valuev1 = 21;
    public static final int valuev2 = 3;
    public static final int valuev4 = 6;
    public static final int valuev7 = 1;
    public static final int valuev8 = 3;
    public static final int valuev9 = 39;
    public static final int valuew = 0;
    public static final int valuew1 = 22;
    public static final int valuew2 = 4;
    public static final int valuew4 = 7;
    public static final int valuew7 = 2;
    public static final int valuew8 = 4;
    public static final int valuew9 = 40;
    public static final int valuex = 1;
    /**
     * valuex0, valuey0 and valuez0 restart at 0, 1, 2, separate from the valuee0 run above.
     */
    public static final int valuex0 = 0;
    public static final int valuex1 = 23;
    public static final int valuex2 = 5;
    public static final int valuex4 = 8;
    public static final int valuex7 = 3;
    public static final int valuex8 = 5;
    public static final int valuex9 = 41;
    public static final int valuey = 2;
    public static final int valuey0 = 1;
    public static final int valuey1 = 24;
    public static final int valuey2 = 6;
    public static final int valuey4 = 9;
    public static final int valuey6 = 0;
    public static final int valuey7 = 4;
    public static final int valuey8 = 6;
    public static final int valuey9 = 42;
    public static final int valuez0 = 2;
    public static final int valuez1 = 25;
    public static final int valuez3 = 0;
    public static final int valuez7 = 5;
    public static final int valuez8 = 7;
    public static final int valuez9 = 43;
    /**
     * Holds 29 ids, so valid positions are 0 to 28, and the ids rise from first to last. For
     * example, position 12 gives 2130969026 and position 28 gives 2130969951. The final modifier
     * fixes only the field's reference. The elements stay writable, and because this single array
     * object is shared by every reader, a change to one entry is seen everywhere it is read.
     */
    public static final int[] styleableAttrsPrimary = new int[]{ 2130968658, 2130968665, 2130968666, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968957, 2130968991, 2130968992, 2130969026, 2130969157, 2130969165, 2130969171, 2130969172, 2130969176, 2130969196, 2130969222, 2130969352, 2130969512, 2130969576, 2130969595, 2130969596, 2130969793, 2130969797, 2130969937, 2130969951 };
    /**
     * Holds a single id, so 0 is its only valid position, and any constant above 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableAttrsB = new int[]{ 16842931 };
    public static final int[] styleableAttrsC = new int[]{ 16843071 };
    /**
     * Has length 0. No position is valid, so any indexed read throws, while a loop over it runs
     * zero times.
     */
    public static final int[] styleableAttrsEmpty = new int[]{  };
    /**
     * Five of its six ids also occur in styleableAttrsPrimary, but at other positions. For
     * example, 2130969157 is position 3 here and position 13 there, so a constant counted for one
     * array gives a different id in the other.
     */
    public static final int[] styleableAttrsE = new int[]{ 2130968658, 2130968665, 2130968825, 2130969157, 2130969797, 2130969951 };
    public static final int[] styleableAttrsF = new int[]{ 2130969059, 2130969203 };
    public static final int[] styleableAttrsG = new int[]{ 16842994, 2130968731, 2130968734, 2130969340, 2130969341, 2130969498, 2130969729, 2130969737 };
    /**
     * Its six ids match styleableAttrsG7 in the same order. The two fields still refer to separate
     * array objects, so comparing them with == gives false while java.util.Arrays.equals gives
     * true.
     */
    public static final int[] styleableAttrsH = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] styleableAttrsI = new int[]{ 16842960, 16843161 };
    /**
     * 16843161 is position 0 here and position 1 in styleableAttrsI, which is another case of one
     * id having different indices.
     */
    public static final int[] styleableAttrsJ = new int[]{ 16843161, 16843849, 16843850, 16843851 };
    public static final int[] styleableAttrsK = new int[]{ 16842964, 16843919, 16844096, 2130969026, 2130969060, 2130969329, 2130969330, 2130969331, 2130969782 };
    public static final int[] styleableAttrsU = new int[]{ 2130969773, 2130969774, 2130969778, 2130969779 };
    public static final int[] styleableAttrsV = new int[]{ 2130969325, 2130969326, 2130969327 };
    /**
     * Also empty, but a separate object from styleableAttrsEmpty. An identity comparison between
     * the two fails even though both have length 0.
     */
    public static final int[] styleableAttrsZEmpty = new int[]{  };
    /**
     * Four ids rising from 16843033. The smaller id comes first, as in the other mixed arrays
     * checked here.
     */
    public static final int[] styleableAttrsA = new int[]{ 16843033, 2130969761, 2130969934, 2130969935 };
    public static final int[] styleableAttrsBGroup = new int[]{ 16843074, 2130969928, 2130969929, 2130969930 };
    public static final int[] styleableAttrsCGroup = new int[]{ 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * Has 22 entries. Its first id, 16842804, is also position 0 in styleableAttrsCGroup,
     * styleableAttrsZ0, styleableAttrsI5, styleableAttrsB6, styleableAttrsO6Group,
     * styleableAttrsAA and styleableAttrsFA.
     */
    public static final int[] styleableAttrsDGroup = new int[]{ 16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969030, 2130969095, 2130969131, 2130969140, 2130969249, 2130969333, 2130969847, 2130969902 };
    /**
     * A long array whose ids rise throughout. Two smaller ids lead, then long runs of consecutive
     * larger ids such as 2130968579 to 2130968591. A new id has to be placed in order, and doing
     * so moves every later position up by one, so every constant counted past the insertion point
     * must be raised as well.
     */
    public static final int[] styleableAttrsEGroup = new int[]{ 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968650, 2130968704, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968736, 2130968737, 2130968771, 2130968782, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844, 2130968845, 2130968870, 2130968872, 2130968894, 2130968926, 2130968982, 2130968987, 2130968988, 2130968994, 2130968999, 2130969017, 2130969018, 2130969022, 2130969023, 2130969025, 2130969171, 2130969190, 2130969336, 2130969337, 2130969338, 2130969339, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969543, 2130969544, 2130969545, 2130969575, 2130969577, 2130969604, 2130969606, 2130969607, 2130969608, 2130969688, 2130969698, 2130969700, 2130969701, 2130969749, 2130969750, 2130969809, 2130969870, 2130969872, 2130969873, 2130969874, 2130969876, 2130969877, 2130969878, 2130969879, 2130969890, 2130969891, 2130969955, 2130969956, 2130969958, 2130969959, 2130970011, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035 };
    public static final int[] styleableAttrsFGroup = new int[]{ 2130968659, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130969173, 2130969174, 2130969427, 2130969521, 2130969523, 2130970009, 2130970010 };
    public static final int[] styleableAttrsC0 = new int[]{ 16843065, 2130969162, 2130969198, 2130969441, 2130969721, 2130969723, 2130969967, 2130969970, 2130969975 };
    public static final int[] styleableAttrsD0 = new int[]{ 2130968621, 2130968667, 2130969026, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969166, 2130969435, 2130969511, 2130969536, 2130969538, 2130969539, 2130969618 };
    public static final int[] styleableAttrsVPair = new int[]{ 16843072, 2130968900, 2130969216 };
    /**
     * Has 24 entries. Positions 14 to 20 hold the same seven ids that make up all of
     * styleableAttrsI3, so a position in styleableAttrsI3 corresponds to that position plus 14
     * here.
     */
    public static final int[] styleableAttrsW0 = new int[]{ 16843039, 16843040, 16843840, 2130968667, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969148, 2130969376, 2130969377, 2130969378, 2130969536, 2130969538, 2130969539, 2130969542, 2130969707, 2130969715, 2130969720 };
    public static final int[] styleableAttrsUSingle = new int[]{ 2130968631 };
    public static final int[] styleableAttrsV0 = new int[]{ 2130969603, 2130969718 };
    public static final int[] styleableAttrsWGroup = new int[]{ 16843071, 16843072, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753, 2130968916, 2130968917, 2130968919, 2130968920, 2130968922 };
    public static final int[] styleableAttrsY0 = new int[]{ 16843016, 2130968768, 2130968769, 2130968770 };
    /**
     * Holds 42 ids: seven small ones at positions 0 to 6, then 35 larger ones. Positions therefore
     * stop at 41.
     */
    public static final int[] styleableAttrsZ0 = new int[]{ 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968774, 2130968775, 2130968779, 2130968780, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968798, 2130968799, 2130968800, 2130968802, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969044, 2130969163, 2130969177, 2130969182, 2130969621, 2130969707, 2130969715, 2130969725, 2130969892, 2130969907 };
    public static final int[] styleableAttrsP1 = new int[]{ 2130968773, 2130968794, 2130968795, 2130968796, 2130969702, 2130969738, 2130969740 };
    public static final int[] styleableAttrsX1 = new int[]{ 2130969199, 2130969201, 2130969202 };
    public static final int[] styleableAttrsY1 = new int[]{ 2130968814, 2130968817 };
    /**
     * 2130969407 is position 1 here and is the only id in styleableAttrsS6.
     */
    public static final int[] styleableAttrsB2 = new int[]{ 2130968815, 2130969407, 2130969703 };
    public static final int[] styleableAttrsF2 = new int[]{ 2130968829, 2130968830, 2130968831, 2130968924, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969077, 2130969142, 2130969430, 2130969680, 2130969682, 2130969783, 2130969937, 2130969939, 2130969940, 2130969947, 2130969950, 2130969954 };
    public static final int[] styleableAttrsG2 = new int[]{ 2130969263, 2130969264 };
    public static final int[] styleableAttrsH2 = new int[]{ 16843173, 16843551, 16844359, 2130968632, 2130969245 };
    public static final int[] styleableAttrsI2 = new int[]{ 16843015, 2130968728, 2130968738, 2130968739 };
    /**
     * Has more than 100 entries and shares the long run from 2130969265 onward with
     * styleableAttrsK2, styleableAttrsM2 and styleableAttrsR3. The leading ids diverge: 16843551
     * is position 13 here but position 15 in styleableAttrsM2. That is because styleableAttrsM2
     * inserts 16843189 and 16843190 before it.
     */
    public static final int[] styleableAttrsJ2 = new int[]{ 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968685, 2130968686, 2130968687, 2130968766, 2130968905, 2130968906, 2130969004, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969153, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969328, 2130969492, 2130969493, 2130969553, 2130969562, 2130969568, 2130969598, 2130969599, 2130969600, 2130969978, 2130969980, 2130969982, 2130970016 };
    /**
     * Starts with 16842948 like styleableAttrsJ2 but continues with 16842965 to 16842969. All
     * shared ids after that point sit at different positions than in styleableAttrsJ2.
     */
    public static final int[] styleableAttrsK2 = new int[]{ 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968685, 2130968686, 2130968687, 2130968766, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968902, 2130968905, 2130968906, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969153, 2130969257, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969324, 2130969328 };
    public static final int[] styleableAttrsL2 = new int[]{ 2130968908, 2130969567 };
    /**
     * Differs from styleableAttrsJ2 by extra ids, among them 16843189, 16843190, 2130968901 and
     * 2130968980, and by leaving out 2130969283 and 2130969306. Constants counted against
     * styleableAttrsJ2 cannot be reused here.
     */
    public static final int[] styleableAttrsM2 = new int[]{ 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968685, 2130968686, 2130968687, 2130968766, 2130968901, 2130968905, 2130968906, 2130968980, 2130969004, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969153, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969328, 2130969492, 2130969493, 2130969553, 2130969562, 2130969568, 2130969600, 2130969980, 2130969982 };
    public static final int[] styleableAttrsN2 = new int[]{ 2130969244, 2130969781 };
    public static final int[] styleableAttrsO2 = new int[]{ 16842931, 2130969260, 2130969261, 2130969262, 2130969311, 2130969321, 2130969322 };
    public static final int[] styleableAttrsP2 = new int[]{ 2130968648, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130969437 };
    public static final int[] styleableAttrsQ2 = new int[]{ 2130968646, 2130968647, 2130968684, 2130968837, 2130969009, 2130969147, 2130969748, 2130969913 };
    /**
     * Its only id, 2130969026, recurs at other positions elsewhere: position 12 in
     * styleableAttrsPrimary, 3 in styleableAttrsK, 2 in styleableAttrsD0 and 1 in
     * styleableAttrsS2.
     */
    public static final int[] styleableAttrsR2 = new int[]{ 2130969026 };
    public static final int[] styleableAttrsS2 = new int[]{ 2130968828, 2130969026, 2130969070, 2130969071, 2130969163, 2130969725, 2130969730 };
    public static final int[] styleableAttrsZ2 = new int[]{ 2130968688, 2130968689 };
    public static final int[] styleableAttrsC2 = new int[]{ 16842766, 2130968667, 2130968668, 2130968703, 2130969026, 2130969044, 2130969085, 2130969086, 2130969163, 2130969175, 2130969429, 2130969593, 2130969621, 2130969707, 2130969715, 2130969725, 2130970000 };
    /**
     * Its single id equals position 0 of styleableAttrsZ2, in a separate one-entry array.
     */
    public static final int[] styleableAttrsS2Single = new int[]{ 2130968688 };
    public static final int[] styleableAttrsU2 = new int[]{ 2130969233, 2130969334 };
    public static final int[] styleableAttrsX2 = new int[]{ 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138 };
    public static final int[] styleableAttrsY2 = new int[]{ 16844082, 16844083, 16844095, 16844143, 16844144, 2130969130, 2130969139, 2130969140, 2130969141, 2130969988 };
    public static final int[] styleableAttrsZ2Group = new int[]{ 16843017, 16843264, 2130969144 };
    /**
     * Three ids. styleableAttrsE3 below repeats the outer two without the middle one, so 16842961
     * is position 2 here and position 1 there.
     */
    public static final int[] styleableAttrsD3 = new int[]{ 16842755, 16842960, 16842961 };
    public static final int[] styleableAttrsE3 = new int[]{ 16842755, 16842961 };
    public static final int[] styleableAttrsF3 = new int[]{ 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] styleableAttrsG3 = new int[]{ 16843173, 16844052 };
    public static final int[] styleableAttrsH3 = new int[]{ 2130968634, 2130968700, 2130968722, 2130968925, 2130968948, 2130969191, 2130969192, 2130969193, 2130969194, 2130969534, 2130969623, 2130969624, 2130969675, 2130970018 };
    public static final int[] styleableAttrsI3 = new int[]{ 2130969376, 2130969377, 2130969378, 2130969536, 2130969538, 2130969539, 2130969542 };
    public static final int[] styleableAttrsM3 = new int[]{ 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968950, 2130969146, 2130969492, 2130969494, 2130969978, 2130969980, 2130969982 };
    /**
     * Has 21 entries, and its first sixteen equal the first sixteen of styleableAttrsP3. The tails
     * differ: 2130970020 is position 16 here but 17 in styleableAttrsP3, because that array
     * inserts 2130970019 first.
     */
    public static final int[] styleableAttrsN3 = new int[]{ 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968950, 2130969146, 2130969492, 2130969494, 2130969980, 2130969982, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024 };
    public static final int[] styleableAttrsO3 = new int[]{ 2130968950, 2130969004, 2130969146, 2130969242, 2130969494, 2130969553, 2130969556, 2130969557, 2130969558, 2130969559, 2130969741, 2130969980 };
    public static final int[] styleableAttrsP3 = new int[]{ 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968950, 2130969146, 2130969492, 2130969494, 2130969980, 2130969982, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023 };
    public static final int[] styleableAttrsQ3 = new int[]{ 2130969146, 2130969494, 2130969495, 2130969496, 2130969524, 2130969526, 2130969527, 2130969984, 2130969985, 2130969986, 2130970013, 2130970014, 2130970015 };
    /**
     * Has 76 entries: positions 0 to 8 are the smaller ids and positions 9 to 75 the larger ones.
     * It is one of the few arrays long enough for the highest index constants above.
     */
    public static final int[] styleableAttrsR3 = new int[]{ 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968685, 2130968686, 2130968687, 2130968766, 2130968905, 2130968906, 2130969153, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969328, 2130969428, 2130969432, 2130969440, 2130969444 };
    public static final int[] styleableAttrsS3 = new int[]{ 16842927, 16842948, 16843046, 16843047, 16843048, 2130968992, 2130968997, 2130969433, 2130969724 };
    public static final int[] styleableAttrsT3 = new int[]{ 16842931, 16842996, 16842997, 16843137 };
    public static final int[] styleableAttrsU3 = new int[]{ 2130969195, 2130969200 };
    public static final int[] styleableAttrsV3 = new int[]{ 16843436, 16843437 };
    public static final int[] styleableAttrsW3 = new int[]{ 2130968660, 2130968661, 2130968662, 2130968663 };
    public static final int[] styleableAttrsX3 = new int[]{ 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384 };
    public static final int[] styleableAttrsY3 = new int[]{ 16843296, 16843916, 2130969733, 2130969734, 2130969735, 2130969736 };
    public static final int[] styleableAttrsF3Group = new int[]{ 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668, 2130968934, 2130969026, 2130969176, 2130969178, 2130969179, 2130969180, 2130969183, 2130969184, 2130969621, 2130969707, 2130969715, 2130969784, 2130969785, 2130969953 };
    public static final int[] styleableAttrsA4 = new int[]{ 16842766, 2130968772, 2130969702, 2130969740 };
    public static final int[] styleableAttrsF4 = new int[]{ 16843277, 2130968963, 2130968964, 2130968965, 2130968966, 2130969518, 2130969605, 2130970036, 2130970037, 2130970038 };
    public static final int[] styleableAttrsO4 = new int[]{ 16843191, 16843192, 16843193, 16843194, 2130969214, 2130969226, 2130969227, 2130969234, 2130969235, 2130969239 };
    public static final int[] styleableAttrsZ4 = new int[]{ 16843237, 2130968750, 2130968774, 2130968776, 2130968777, 2130968778, 2130968779, 2130969621, 2130969707, 2130969715, 2130969775, 2130969784, 2130969785 };
    public static final int[] styleableAttrsK4 = new int[]{ 16843015, 2130968728, 2130968730, 2130968732, 2130968733, 2130968738, 2130968765, 2130968781, 2130969048, 2130969055, 2130970002 };
    public static final int[] styleableAttrsV4 = new int[]{ 2130969776, 2130969777 };
    public static final int[] styleableAttrsW4 = new int[]{ 2130968993, 2130968995, 2130968996, 2130968998, 2130969250 };
    public static final int[] styleableAttrsX4 = new int[]{ 2130968738, 2130970002 };
    /**
     * The pair 2130969707 and 2130969715 also appears inside many longer arrays, for instance at
     * positions 21 and 22 of styleableAttrsW0. The index of either id depends on the array that
     * contains it.
     */
    public static final int[] styleableAttrsA5 = new int[]{ 2130969707, 2130969715 };
    public static final int[] styleableAttrsD5 = new int[]{ 2130969916, 2130969917, 2130969918, 2130969971, 2130969972, 2130969973 };
    public static final int[] styleableAttrsE5 = new int[]{ 16843958, 16844159, 2130969333 };
    public static final int[] styleableAttrsI5 = new int[]{ 16842804, 16844159, 2130969333 };
    public static final int[] styleableAttrsM5 = new int[]{ 2130968816, 2130969243 };
    public static final int[] styleableAttrsN5 = new int[]{ 2130969353, 2130969355, 2130969511, 2130969794, 2130969938 };
    public static final int[] styleableAttrsT5 = new int[]{ 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] styleableAttrsU5 = new int[]{ 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968909, 2130969183, 2130969184, 2130969522, 2130969722, 2130969961 };
    public static final int[] styleableAttrsV5 = new int[]{ 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969592, 2130969786 };
    public static final int[] styleableAttrsW5 = new int[]{ 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450 };
    public static final int[] styleableAttrsX5 = new int[]{ 2130968637, 2130968640, 2130969004, 2130969491, 2130969493, 2130969553, 2130969598, 2130969599, 2130969600, 2130969980 };
    public static final int[] styleableAttrsY5 = new int[]{ 2130969525, 2130969528 };
    public static final int[] styleableAttrsZ5 = new int[]{ 2130968643, 2130968949, 2130969257, 2130969452, 2130969492, 2130969726 };
    public static final int[] styleableAttrsA5Pair = new int[]{ 2130968967, 2130969258 };
    public static final int[] styleableAttrsB5 = new int[]{ 2130969844, 2130969845, 2130969846 };
    public static final int[] styleableAttrsC5 = new int[]{ 16843093, 16843097, 16843173, 2130969375, 2130969707 };
    public static final int[] styleableAttrsD5Group = new int[]{ 2130968667, 2130969026, 2130969212, 2130969213, 2130969218, 2130969219, 2130969223, 2130969224, 2130969225, 2130969237, 2130969238, 2130969239, 2130969248, 2130969434 };
    public static final int[] styleableAttrsE5Group = new int[]{ 2130969156, 2130969221, 2130969436, 2130969536, 2130969542 };
    /**
     * Holds 35 ids, positions 0 to 34. Four smaller ids lead, and the rest rise from 2130968706 to
     * 2130969962.
     */
    public static final int[] styleableAttrsF5 = new int[]{ 16842931, 16842964, 16842973, 16843039, 2130968706, 2130968995, 2130968996, 2130969015, 2130969026, 2130969156, 2130969213, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969236, 2130969239, 2130969240, 2130969434, 2130969707, 2130969715, 2130969787, 2130969788, 2130969789, 2130969790, 2130969962 };
    public static final int[] styleableAttrsN6 = new int[]{ 2130968813, 2130969842 };
    public static final int[] styleableAttrsO6 = new int[]{ 2130968649, 2130969001, 2130969002, 2130969003, 2130969332, 2130969424, 2130969431, 2130969497, 2130969516, 2130969530, 2130969622, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969963, 2130969964, 2130969965 };
    public static final int[] styleableAttrsP6 = new int[]{ 16843126, 16843465, 2130969533 };
    public static final int[] styleableAttrsQ6 = new int[]{ 2130969772 };
    public static final int[] styleableAttrsR6 = new int[]{ 16842972, 16843551, 2130969299, 2130969492, 2130970016 };
    /**
     * A one-entry array whose id is also position 1 of styleableAttrsB2.
     */
    public static final int[] styleableAttrsS6 = new int[]{ 2130969407 };
    public static final int[] styleableAttrsU6 = new int[]{ 2130969442, 2130970008 };
    public static final int[] styleableAttrsV6 = new int[]{ 2130969535, 2130969541 };
    public static final int[] styleableAttrsW6 = new int[]{ 16842948, 16842987, 16842993, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969259, 2130969620, 2130969747, 2130969762 };
    public static final int[] styleableAttrsX6 = new int[]{ 2130969206 };
    public static final int[] styleableAttrsZ6 = new int[]{ 2130968695 };
    public static final int[] styleableAttrsB6 = new int[]{ 16842804, 16843087, 16843088, 2130968971, 2130968974, 2130969026, 2130969143, 2130969164, 2130969511, 2130969784, 2130969785, 2130969936 };
    public static final int[] styleableAttrsO6Group = new int[]{ 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638, 2130968639, 2130968651, 2130968818, 2130968899, 2130968973, 2130969149, 2130969156, 2130969164, 2130969185, 2130969256, 2130969601, 2130969602, 2130969684, 2130969685, 2130969687, 2130969791, 2130969801, 2130970001, 2130970017 };
    public static final int[] styleableAttrsZ6Group = new int[]{ 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939 };
    public static final int[] styleableAttrsK7 = new int[]{ 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969707, 2130969715, 2130969784, 2130969785 };
    public static final int[] styleableAttrsL7 = new int[]{ 16843039, 16843040, 16843840, 2130968667, 2130968690, 2130968928, 2130969707, 2130969715 };
    public static final int[] styleableAttrsR7 = new int[]{ 16842766, 16842788, 16843078, 16843486, 16843487, 2130969154, 2130969155, 2130969246, 2130969247, 2130969443, 2130969914, 2130969915, 2130969919, 2130969920, 2130969921, 2130969925, 2130969926, 2130969927, 2130969931, 2130969932, 2130969933, 2130969967, 2130969968, 2130969969, 2130969974 };
    public static final int[] styleableAttrsS7 = new int[]{ 2130969743, 2130969744, 2130969745 };
    public static final int[] styleableAttrsT7 = new int[]{ 16843039, 2130968613, 2130968641, 2130968664, 2130968667, 2130968668, 2130969026, 2130969425, 2130969707, 2130969715 };
    public static final int[] styleableAttrsE7 = new int[]{ 16842930, 16843126, 16843131, 16843362, 2130969576 };
    public static final int[] styleableAttrsF7 = new int[]{ 16842960, 2130968907 };
    /**
     * Same six ids in the same order as styleableAttrsH, kept as its own array object.
     */
    public static final int[] styleableAttrsG7 = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * Its lone id, 16843161, also opens styleableAttrsJ and is position 1 of styleableAttrsI.
     */
    public static final int[] styleableAttrsH7 = new int[]{ 16843161 };
    public static final int[] styleableAttrsI7 = new int[]{ 2130968975 };
    public static final int[] styleableAttrsJ7 = new int[]{ 16843044, 16843045, 16843074, 2130969728, 2130969755, 2130969805, 2130969806, 2130969810, 2130969922, 2130969923, 2130969924, 2130969966, 2130969976, 2130969977 };
    /**
     * Its only id, 2130970002, is the last entry of both styleableAttrsK4 and styleableAttrsX4.
     */
    public static final int[] styleableAttrsK7Single = new int[]{ 2130970002 };
    public static final int[] styleableAttrsL7Group = new int[]{ 16842754, 16842994, 16843087 };
    /**
     * Holds 27 ids. Positions 0 to 21 are the consecutive values 2130969813 to 2130969834, and the
     * run then skips 2130969835 and 2130969838. As a result, position 22 holds 2130969836, not
     * 2130969835.
     */
    public static final int[] styleableAttrsP7 = new int[]{ 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969836, 2130969837, 2130969839, 2130969840, 2130969841 };
    public static final int[] styleableAttrsR8 = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969131, 2130969140, 2130969847, 2130969902 };
    public static final int[] styleableAttrsF8 = new int[]{ 2130969897 };
    /**
     * Holds 72 ids, so its last position is 71 and holds 2130969800. Seven smaller ids fill
     * positions 0 to 6.
     */
    public static final int[] styleableAttrsH8 = new int[]{ 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969061, 2130969158, 2130969159, 2130969160, 2130969161, 2130969167, 2130969168, 2130969169, 2130969170, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969564, 2130969565, 2130969566, 2130969589, 2130969590, 2130969591, 2130969707, 2130969715, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969798, 2130969799, 2130969800 };
    public static final int[] styleableAttrsAA = new int[]{ 16842804, 2130969042, 2130969043 };
    /**
     * Has 30 entries. The ids 2130968910 to 2130968915 occupy positions 5 to 10 here but positions
     * 3 to 8 in styleableAttrsPrimary.
     */
    public static final int[] styleableAttrsEA = new int[]{ 16842927, 16843072, 2130968729, 2130968826, 2130968827, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969352, 2130969354, 2130969426, 2130969434, 2130969509, 2130969510, 2130969576, 2130969793, 2130969795, 2130969796, 2130969937, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969948, 2130969949 };
    public static final int[] styleableAttrsFA = new int[]{ 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667 };
    public static final int[] styleableAttrsGA = new int[]{ 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969978 };
    public static final int[] styleableAttrsHA = new int[]{ 16842960, 2130968657, 2130968903, 2130968904, 2130969020, 2130969258, 2130969489, 2130969553, 2130969763, 2130969979, 2130969981 };
    public static final int[] styleableAttrsIA = new int[]{ 2130968907, 2130969614, 2130969615, 2130969616, 2130969617 };
    public static final int[] styleableAttrsJA = new int[]{ 16842752, 16842970, 2130969537, 2130969540, 2130969912 };
    public static final int[] styleableAttrsKA = new int[]{ 16842964, 2130968667, 2130968668 };
    /**
     * A single id that also opens styleableAttrsJ2, styleableAttrsK2, styleableAttrsM2,
     * styleableAttrsR3 and styleableAttrsW6.
     */
    public static final int[] styleableAttrsLA = new int[]{ 16842948 };
    /**
     * Three rising ids. 16842960 also leads styleableAttrsF7 and styleableAttrsHA, while here its
     * neighbours are 16842994 and 16842995.
     */
    public static final int[] styleableAttrsMA = new int[]{ 16842960, 16842994, 16842995 };
}
