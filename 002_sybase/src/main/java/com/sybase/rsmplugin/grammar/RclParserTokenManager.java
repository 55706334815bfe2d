package com.sybase.rsmplugin.grammar;

import com.sybase.central.editor.Token;
import com.sybase.central.editor.UCode_CharStream;

import java.io.IOException;
import java.util.HashMap;

/**
 * Token manager of the RCL grammar: splits the editor text into the token kinds of
 * RclParserConstants. Every character of the text lands in some token, white space and comments
 * included, so the editor can colour the whole text from the token kinds:
 * <ul>
 * <li>WHITE_SPACE: a run of blanks, tabs, form feeds and line ends;</li>
 * <li>SINGLE_LINE_COMMENT: "--" up to the end of the line; the line end after it is returned as
 * its own token of kind SINGLE_LINE_COMMENT_COMPLETE;</li>
 * <li>IN_MULTI_LINE_COMMENT: the "/*" that opens a comment, then MULTI_LINE_COMMENT: the rest of
 * the comment up to and including its close (or the end of the text);</li>
 * <li>the keywords of tokenImage, matched without regard to case, and IDENTIFIER for other
 * names (letters, digits, '_', '@', '#', '$', not starting with a digit or '$');</li>
 * <li>INTEGER_LITERAL (decimal, octal or 0x hex digits), FLOATING_POINT_LITERAL (with a point
 * or an exponent);</li>
 * <li>STRING_LITERAL: a closed '...' string ('' stands for one quote), CHARACTER_LITERAL when it
 * holds a single character; IDENTIFIER_STRING: a closed "..." quoted name; OPEN_STRING_LITERAL0:
 * a string or quoted name not closed before the end of its line;</li>
 * <li>the punctuation "(" ")" and the operators "=" "&gt;" "&lt;" "&amp;";</li>
 * <li>any other single character as kind 120, which has no name and no colour of its own.</li>
 * </ul>
 * At the end of the text it returns EOF, again on every further call.
 */
public class RclParserTokenManager implements RclParserConstants
{
    /**
     * Kind of a character that starts no other token ('.', ',', '*', a lone '-', ...); its image
     * in tokenImage is "&lt;token of kind 120&gt;".
     */
    private static final int OTHER_CHARACTER = 120;

    /**
     * First and last keyword kinds; the keyword images are the quoted entries of tokenImage
     * between them.
     */
    private static final int FIRST_KEYWORD = keyword0;
    /**
     * The static block takes every kind from keyword0 to keyword94 as a keyword, so these kinds
     * must stay consecutive and all have quoted images.
     */
    private static final int LAST_KEYWORD = keyword94;

    /**
     * Keyword kinds by lower-case keyword text.
     */
    private static final HashMap KEYWORDS = new HashMap();

    /**
     * Keys are lower case because the lookup in scanDefault lower-cases the scanned word; this
     * makes "ACTION" and "action" the same kind, while the token image keeps the case as written.
     */
    static
    {
        for (int kind = FIRST_KEYWORD; kind <= LAST_KEYWORD; kind++)
        {
            String img = tokenImage[kind];
            // The image is the keyword in double quotes, e.g. "\"action\"".
            KEYWORDS.put(img.substring(1, img.length() - 1).toLowerCase(), Integer.valueOf(kind));
        }
    }

    /** The characters being split into tokens. */
    protected UCode_CharStream input_stream;

    /** The lexical state: DEFAULT, INSIDE_MULTI_LINE_COMMENT or INSIDE_SINGLE_LINE_COMMENT. */
    protected int curLexState = DEFAULT;

    /** The text of the token being read. */
    private StringBuffer image = new StringBuffer();

    public RclParserTokenManager(UCode_CharStream stream)
    {
        input_stream = stream;
    }

    /**
     * Starts over on the given characters, in the default state.
     */
    public void ReInit(UCode_CharStream stream)
    {
        input_stream = stream;
        curLexState = DEFAULT;
    }

    /**
     * Reads the next token.
     */
    public Token getNextToken()
    {
        // The image is rebuilt for each token; next() and back() keep it in step with the
        // characters taken from the stream.
        image.setLength(0);

        char c;
        try
        {
            // BeginToken throws at the end of the text, so every call after that returns EOF
            // again, whatever the state.
            c = input_stream.BeginToken();
        }
        catch (IOException e)
        {
            // End of the text.
            Token t = new Token();
            t.kind = EOF;
            t.image = "";
            return t;
        }
        image.append(c);

        int kind;
        switch (curLexState)
        {
            case INSIDE_MULTI_LINE_COMMENT:
                kind = scanMultiLineComment(c);
                break;

            // This state is entered only after a "--" comment stopped at a line end, so normally c
            // is that line end.
            case INSIDE_SINGLE_LINE_COMMENT:
                // Only the line end closing the comment is read in this state.
                curLexState = DEFAULT;
                if (c == '\n' || c == '\r')
                {
                    if (c == '\r')
                    {
                        // "\r\n" is one SINGLE_LINE_COMMENT_COMPLETE token; after a lone '\r' the
                        // following character is given back and starts the next token.
                        int n = next();
                        if (n != -1 && n != '\n')
                        {
                            back(1);
                        }
                    }
                    kind = SINGLE_LINE_COMMENT_COMPLETE;
                }
                else
                {
                    kind = scanDefault(c);
                }
                break;

            default:
                kind = scanDefault(c);
                break;
        }

        Token t = new Token();
        t.kind = kind;
        t.image = image.toString();
        t.beginLine = input_stream.getBeginLine();
        t.beginColumn = input_stream.getBeginColumn();
        t.endLine = input_stream.getEndLine();
        t.endColumn = input_stream.getEndColumn();
        return t;
    }

    /**
     * Reads a token of the default state starting with the character c.
     */
    private int scanDefault(char c)
    {
        // Line ends count as white space, so blank lines form one token, but the line end that
        // closes a "--" comment is taken by the state above.
        if (isWhiteSpace(c))
        {
            int n;
            while ((n = next()) != -1)
            {
                if (!isWhiteSpace((char)n))
                {
                    back(1);
                    break;
                }
            }
            return WHITE_SPACE;
        }

        switch (c)
        {
            case '-':
            {
                // A lone '-' is OTHER_CHARACTER, so "-5" becomes '-' followed by INTEGER_LITERAL
                // "5".
                int n = next();
                if (n == '-')
                {
                    // The comment runs to the end of the line; the line end is the next token.
                    while ((n = next()) != -1)
                    {
                        if (n == '\n' || n == '\r')
                        {
                            // The line end is given back so the next call reads it in
                            // INSIDE_SINGLE_LINE_COMMENT.
                            back(1);
                            break;
                        }
                    }
                    curLexState = INSIDE_SINGLE_LINE_COMMENT;
                    return SINGLE_LINE_COMMENT;
                }
                // next() adds nothing at the end of the text, so back(1) is allowed only when a
                // character was read; otherwise it would drop the '-'.
                if (n != -1)
                {
                    back(1);
                }
                return OTHER_CHARACTER;
            }

            case '/':
            {
                int n = next();
                if (n == '*')
                {
                    curLexState = INSIDE_MULTI_LINE_COMMENT;
                    return IN_MULTI_LINE_COMMENT;
                }
                if (n != -1)
                {
                    back(1);
                }
                return OTHER_CHARACTER;
            }

            case '(':
                return punctuation0;
            case ')':
                return punctuation1;
            case '=':
                return operator0;
            case '>':
                return operator1;
            case '<':
                return operator2;
            case '&':
                return operator3;

            case '\'':
            case '"':
                return scanQuoted(c);

            case '.':
            {
                // ".5" is a FLOATING_POINT_LITERAL; a '.' not followed by a digit is
                // OTHER_CHARACTER.
                int n = next();
                if (n != -1 && isDigit((char)n))
                {
                    scanDigits();
                    scanExponent();
                    return FLOATING_POINT_LITERAL;
                }
                if (n != -1)
                {
                    back(1);
                }
                return OTHER_CHARACTER;
            }

            default:
                break;
        }

        // Digits are checked before letters, so a name never starts with a digit; '$' is accepted
        // only after the first character.
        if (isDigit(c))
        {
            return scanNumber(c);
        }

        if (isLetter(c))
        {
            int n;
            while ((n = next()) != -1)
            {
                if (!isLetter((char)n) && !isDigit((char)n) && n != '$')
                {
                    back(1);
                    break;
                }
            }

            Integer keyword = (Integer)KEYWORDS.get(image.toString().toLowerCase());
            return keyword != null ? keyword.intValue() : IDENTIFIER;
        }

        return OTHER_CHARACTER;
    }

    /**
     * Reads the rest of a comment opened by "/*", up to and including its close.
     */
    private int scanMultiLineComment(char c)
    {
        // The slash of "/*" is behind us, so "/*/" does not close the comment.
        int prev = c;
        int n;

        while ((n = next()) != -1)
        {
            if (prev == '*' && n == '/')
            {
                curLexState = DEFAULT;
                break;
            }
            prev = n;
        }

        // At the end of the text the state stays, and the next call returns EOF.
        return MULTI_LINE_COMMENT;
    }

    /**
     * Reads a quoted string or name; a doubled quote inside stands for one quote.
     */
    private int scanQuoted(char quote)
    {
        int length = 0;
        int n;

        while ((n = next()) != -1)
        {
            // The line end is given back and becomes the next token, so an unclosed string never
            // runs past its line.
            if (n == '\n' || n == '\r')
            {
                // The line ends before the closing quote.
                back(1);
                return OPEN_STRING_LITERAL0;
            }

            if (n == quote)
            {
                int after = next();
                if (after == quote)
                {
                    // A doubled quote counts as one character: 'it''s' has length 4 and '''' has
                    // length 1, which makes it a CHARACTER_LITERAL.
                    length++;
                    continue;
                }
                if (after != -1)
                {
                    back(1);
                }

                // A double-quoted name is IDENTIFIER_STRING whatever its length; '' (length 0) is
                // a STRING_LITERAL.
                if (quote == '"')
                {
                    return IDENTIFIER_STRING;
                }
                return length == 1 ? CHARACTER_LITERAL : STRING_LITERAL;
            }

            length++;
        }

        return OPEN_STRING_LITERAL0;
    }

    /**
     * Reads a number starting with the digit c.
     */
    private int scanNumber(char c)
    {
        if (c == '0')
        {
            int n = next();
            // A hex number never takes a fraction or exponent: "0x1.5" is INTEGER_LITERAL "0x1"
            // followed by FLOATING_POINT_LITERAL ".5".
            if (n == 'x' || n == 'X')
            {
                int count = 0;
                int h;
                while ((h = next()) != -1)
                {
                    if (Character.digit((char)h, 16) < 0)
                    {
                        back(1);
                        break;
                    }
                    count++;
                }
                // The non-hex character is already given back, so this gives back the 'x': "0xz"
                // gives "0", then the name "xz".
                if (count == 0)
                {
                    // "0x" without hex digits is the number 0 followed by a name.
                    back(1);
                }
                return INTEGER_LITERAL;
            }
            // Any other leading zero goes on as decimal digits, so "089" is a single
            // INTEGER_LITERAL.
            if (n != -1)
            {
                back(1);
            }
        }

        scanDigits();

        boolean floating = false;
        int n = next();
        // "1." with no digits after the point is still FLOATING_POINT_LITERAL, and "1..2" becomes
        // "1." then ".2".
        if (n == '.')
        {
            floating = true;
            scanDigits();
        }
        else if (n != -1)
        {
            back(1);
        }

        if (scanExponent())
        {
            floating = true;
        }

        return floating ? FLOATING_POINT_LITERAL : INTEGER_LITERAL;
    }

    /**
     * Reads digits as long as there are any.
     */
    private void scanDigits()
    {
        int n;
        while ((n = next()) != -1)
        {
            if (!isDigit((char)n))
            {
                back(1);
                break;
            }
        }
    }

    /**
     * Reads an exponent ("e", an optional sign, digits) if one follows; leaves the text as it was
     * otherwise.
     *
     * @return true if an exponent was read
     */
    private boolean scanExponent()
    {
        int n = next();
        if (n != 'e' && n != 'E')
        {
            if (n != -1)
            {
                back(1);
            }
            return false;
        }

        // read counts the characters taken after the number, so all of them can be given back:
        // "2e+x" gives back "e+x" and leaves INTEGER_LITERAL "2".
        int read = 1;
        n = next();
        if (n == '+' || n == '-')
        {
            read++;
            n = next();
        }

        if (n != -1 && isDigit((char)n))
        {
            scanDigits();
            return true;
        }

        if (n != -1)
        {
            read++;
        }
        back(read);
        return false;
    }

    /**
     * Reads one more character into the token.
     *
     * @return the character, or -1 at the end of the text
     */
    private int next()
    {
        try
        {
            char c = input_stream.readChar();
            image.append(c);
            return c;
        }
        catch (IOException e)
        {
            return -1;
        }
    }

    /**
     * Gives back the last characters read; they start the next token.
     */
    private void back(int amount)
    {
        input_stream.backup(amount);
        image.setLength(image.length() - amount);
    }

    private static boolean isWhiteSpace(char c)
    {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f';
    }

    private static boolean isDigit(char c)
    {
        return c >= '0' && c <= '9';
    }

    private static boolean isLetter(char c)
    {
        // Character.isLetter takes any Unicode letter, not only ASCII.
        return Character.isLetter(c) || c == '_' || c == '@' || c == '#';
    }
}
