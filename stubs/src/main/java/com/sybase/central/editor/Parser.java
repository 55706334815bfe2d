/*
 * Stand-in for the host console's API: the parser an editor uses to colour its text.
 */
package com.sybase.central.editor;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Reads tokens from a text. The editor starts it with ReInit, takes tokens with getNextToken
 * until the kind 0 (end), and colours each from getBeginOffset to getEndOffset by the category of
 * its kind: 0 plain, 1 keyword, 2 comment, 3 data type, 4 string or character literal, 5 open
 * string, 6 number, 7 operator, 8 parenthesis.
 */
public interface Parser
{
    void ReInit(Reader stream);

    void ReInit(InputStream stream);

    Token getNextToken();

    Token getToken(int index);

    char readChar() throws IOException;

    /** Offset of the first character of the last token read. */
    int getBeginOffset();

    /** Offset just after the last character of the last token read. */
    int getEndOffset();

    int getCategory(int kind);

    String getBlockBegin();

    String getBlockEnd();

    /** The word that ends a statement, e.g. "go". */
    String getStatementEnd();

    boolean isCaseSensitive();

    boolean isScanWholeDocument();

    ParseException generateParseException();

    void enable_tracing();

    void disable_tracing();
}
