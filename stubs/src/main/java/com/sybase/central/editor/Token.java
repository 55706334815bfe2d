/*
 * Stand-in for the host console's API: a token read by an editor's parser.
 */
package com.sybase.central.editor;

/**
 * A token: its kind, text and place. Tokens are chained through next.
 */
public class Token
{
    /** The kind; 0 is the end of the input. */
    public int kind;

    public int beginLine;
    public int beginColumn;
    public int endLine;
    public int endColumn;

    /** The text of the token. */
    public String image;

    /** The token after this one, once read. */
    public Token next;

    /** A token skipped before this one (e.g. a comment), or null. */
    public Token specialToken;

    public Token()
    {
    }

    public Token(int kind, String image)
    {
        this.kind = kind;
        this.image = image;
    }

    public static Token newToken(int kind)
    {
        Token t = new Token();
        t.kind = kind;
        return t;
    }

    public String toString()
    {
        return image;
    }
}
