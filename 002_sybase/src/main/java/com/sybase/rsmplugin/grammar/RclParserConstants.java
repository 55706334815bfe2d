/*
 * Defines the numeric token kinds and lexical state numbers used by the RCL parser and its token
 * manager, plus tokenImage, the display text for each kind. Named kinds run from 0 to 119, while
 * tokenImage, indexed by kind, has 121 entries; its last entry is for kind 120, which has no
 * constant here. RclParser implements this interface and sizes its category table from tokenImage.
 * It also passes tokenImage to ParseException for error messages.
 */
package com.sybase.rsmplugin.grammar;

public interface RclParserConstants {
    /**
     * EOF is kind 0, which RclParser's category lookup leaves at 0.
     */
    public int EOF = 0;
    public int WHITE_SPACE = 1;
    public int SINGLE_LINE_COMMENT = 2;
    public int IN_MULTI_LINE_COMMENT = 3;
    public int MULTI_LINE_COMMENT = 4;
    public int SINGLE_LINE_COMMENT_COMPLETE = 5;
    /**
     * keyword0 to keyword94 are numbered consecutively from 6 to 100, in the same order as their
     * quoted words in tokenImage; for example keyword0 is "action" at index 6 and keyword94 is
     * "writetext" at index 100. Inserting a kind would shift every later kind and the category
     * assignments in RclParser.
     */
    public int keyword0 = 6;
    public int keyword1 = 7;
    public int keyword2 = 8;
    public int keyword3 = 9;
    public int keyword4 = 10;
    public int keyword5 = 11;
    public int keyword6 = 12;
    public int keyword7 = 13;
    public int keyword8 = 14;
    public int keyword9 = 15;
    public int keyword10 = 16;
    public int keyword11 = 17;
    public int keyword12 = 18;
    public int keyword13 = 19;
    public int keyword14 = 20;
    public int keyword15 = 21;
    public int keyword16 = 22;
    public int keyword17 = 23;
    public int keyword18 = 24;
    public int keyword19 = 25;
    public int keyword20 = 26;
    public int keyword21 = 27;
    public int keyword22 = 28;
    public int keyword23 = 29;
    public int keyword24 = 30;
    public int keyword25 = 31;
    public int keyword26 = 32;
    public int keyword27 = 33;
    public int keyword28 = 34;
    public int keyword29 = 35;
    public int keyword30 = 36;
    public int keyword31 = 37;
    public int keyword32 = 38;
    public int keyword33 = 39;
    public int keyword34 = 40;
    public int keyword35 = 41;
    public int keyword36 = 42;
    public int keyword37 = 43;
    public int keyword38 = 44;
    public int keyword39 = 45;
    public int keyword40 = 46;
    public int keyword41 = 47;
    public int keyword42 = 48;
    public int keyword43 = 49;
    public int keyword44 = 50;
    public int keyword45 = 51;
    public int keyword46 = 52;
    public int keyword47 = 53;
    public int keyword48 = 54;
    public int keyword49 = 55;
    public int keyword50 = 56;
    public int keyword51 = 57;
    public int keyword52 = 58;
    public int keyword53 = 59;
    public int keyword54 = 60;
    public int keyword55 = 61;
    public int keyword56 = 62;
    public int keyword57 = 63;
    public int keyword58 = 64;
    public int keyword59 = 65;
    public int keyword60 = 66;
    public int keyword61 = 67;
    public int keyword62 = 68;
    public int keyword63 = 69;
    public int keyword64 = 70;
    public int keyword65 = 71;
    public int keyword66 = 72;
    public int keyword67 = 73;
    public int keyword68 = 74;
    public int keyword69 = 75;
    public int keyword70 = 76;
    public int keyword71 = 77;
    public int keyword72 = 78;
    public int keyword73 = 79;
    public int keyword74 = 80;
    public int keyword75 = 81;
    public int keyword76 = 82;
    public int keyword77 = 83;
    public int keyword78 = 84;
    public int keyword79 = 85;
    public int keyword80 = 86;
    public int keyword81 = 87;
    public int keyword82 = 88;
    public int keyword83 = 89;
    public int keyword84 = 90;
    public int keyword85 = 91;
    public int keyword86 = 92;
    public int keyword87 = 93;
    public int keyword88 = 94;
    public int keyword89 = 95;
    public int keyword90 = 96;
    public int keyword91 = 97;
    public int keyword92 = 98;
    public int keyword93 = 99;
    public int keyword94 = 100;
    /**
     * Kinds 101 to 113 cover literals and identifiers; RclParser assigns no category to EXPONENT,
     * LETTER or DIGIT, so they read as 0.
     */
    public int INTEGER_LITERAL = 101;
    public int DECIMAL_LITERAL = 102;
    public int HEX_LITERAL = 103;
    public int OCTAL_LITERAL = 104;
    public int FLOATING_POINT_LITERAL = 105;
    public int EXPONENT = 106;
    public int CHARACTER_LITERAL = 107;
    public int STRING_LITERAL = 108;
    public int OPEN_STRING_LITERAL0 = 109;
    public int IDENTIFIER_STRING = 110;
    public int IDENTIFIER = 111;
    public int LETTER = 112;
    public int DIGIT = 113;
    /**
     * In order, these are "(", ")", "=", ">", "<" and "&".
     */
    public int punctuation0 = 114;
    public int punctuation1 = 115;
    public int operator0 = 116;
    public int operator1 = 117;
    public int operator2 = 118;
    public int operator3 = 119;
    /**
     * Lexical states use their own numbering, separate from token kinds, so DEFAULT shares EOF's
     * value 0 without being related to it.
     */
    public int DEFAULT = 0;
    public int INSIDE_MULTI_LINE_COMMENT = 1;
    public int INSIDE_SINGLE_LINE_COMMENT = 2;
    /**
     * Indexed by kind: quoted entries are fixed words or symbols, angle-bracketed entries name
     * patterns, and index 120 has generic text; its length of 121 sizes RclParser's category
     * table.
     */
    public String tokenImage[] = {"<EOF>", "<WHITE_SPACE>", "<SINGLE_LINE_COMMENT>", "\"/*\"", "<MULTI_LINE_COMMENT>", "\"\\n\"", "\"action\"", "\"activate\"", "\"active\"", "\"add\"", "\"admin\"", "\"all\"", "\"alter\"", "\"article\"", "\"assign\"", "\"at\"", "\"autocorrection\"", "\"check\"", "\"class\"", "\"configure\"", "\"connection\"", "\"create\"", "\"database\"", "\"DDL\"", "\"define\"", "\"definition\"", "\"distribution\"", "\"distributor\"", "\"drop\"", "\"dump\"", "\"error\"", "\"for\"", "\"function\"", "\"functions\"", "\"grant\"", "\"ignore\"", "\"in\"", "\"key\"", "\"language\"", "\"log\"", "\"logical\"", "\"loss\"", "\"marker\"", "\"materialization\"", "\"move\"", "\"named\"", "\"new\"", "\"next\"", "\"nowait\"", "\"not\"", "\"off\"", "\"on\"", "\"only\"", "\"output\"", "\"parameters\"", "\"parent\"", "\"partition\"", "\"password\"", "\"primary\"", "\"procedure\"", "\"procedures\"", "\"proxy\"", "\"publication\"", "\"purge\"", "\"rebuild\"", "\"recovery\"", "\"replicate\"", "\"replication\"", "\"resume\"", "\"revoke\"", "\"route\"", "\"rpc\"", "\"scan\"", "\"send\"", "\"server\"", "\"set\"", "\"site\"", "\"size\"", "\"standby\"", "\"string\"", "\"subscribe\"", "\"subscription\"", "\"suspend\"", "\"suspension\"", "\"sysadmin\"", "\"system\"", "\"table\"", "\"tables\"", "\"to\"", "\"transactions\"", "\"transfer\"", "\"truncate\"", "\"use\"", "\"user\"", "\"username\"", "\"validate\"", "\"where\"", "\"who\"", "\"with\"", "\"without\"", "\"writetext\"", "<INTEGER_LITERAL>", "<DECIMAL_LITERAL>", "<HEX_LITERAL>", "<OCTAL_LITERAL>", "<FLOATING_POINT_LITERAL>", "<EXPONENT>", "<CHARACTER_LITERAL>", "<STRING_LITERAL>", "<OPEN_STRING_LITERAL0>", "<IDENTIFIER_STRING>", "<IDENTIFIER>", "<LETTER>", "<DIGIT>", "\"(\"", "\")\"", "\"=\"", "\">\"", "\"<\"", "\"&\"", "<token of kind 120>"};
}
