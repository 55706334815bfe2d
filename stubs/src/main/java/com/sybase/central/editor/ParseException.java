/*
 * Stand-in for the host console's API: an error of an editor's parser.
 */
package com.sybase.central.editor;

public class ParseException extends Exception
{
    /** The last token read before the error. */
    public Token currentToken;

    /** The token kind sequences that were expected. */
    public int[][] expectedTokenSequences;

    /** The images of the token kinds. */
    public String[] tokenImage;

    public ParseException(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage)
    {
        super(message(currentToken, expectedTokenSequences, tokenImage));
        this.currentToken = currentToken;
        this.expectedTokenSequences = expectedTokenSequences;
        this.tokenImage = tokenImage;
    }

    public ParseException()
    {
        super();
    }

    public ParseException(String message)
    {
        super(message);
    }

    private static String message(Token current, int[][] expected, String[] images)
    {
        StringBuffer text = new StringBuffer("Encountered");
        Token t = current != null ? current.next : null;
        if (t != null)
            text.append(" \"").append(t.image).append("\" at line ").append(t.beginLine)
                .append(", column ").append(t.beginColumn);
        if (expected != null && images != null && expected.length > 0)
        {
            text.append(". Was expecting");
            for (int i = 0; i < expected.length; i++)
            {
                text.append(i == 0 ? " " : " or ");
                for (int j = 0; j < expected[i].length; j++)
                {
                    int kind = expected[i][j];
                    text.append(kind >= 0 && kind < images.length ? images[kind] : String.valueOf(kind));
                    if (j < expected[i].length - 1)
                        text.append(' ');
                }
            }
        }
        return text.append('.').toString();
    }
}
