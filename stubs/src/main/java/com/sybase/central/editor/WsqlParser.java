/*
 * Stand-in for the host console's API: the console's SQL parser that colours SQL in an editor.
 */
package com.sybase.central.editor;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Splits SQL text into tokens: white space, comments (-- and slash-star), keywords, string
 * literals, open strings, numbers, operators, parentheses and identifiers.
 */
public class WsqlParser implements Parser
{
    public static final int EOF = 0;
    public static final int WHITE_SPACE = 1;
    public static final int COMMENT = 2;
    public static final int KEYWORD = 3;
    public static final int STRING = 4;
    public static final int OPEN_STRING = 5;
    public static final int NUMBER = 6;
    public static final int OPERATOR = 7;
    public static final int PAREN = 8;
    public static final int IDENTIFIER = 9;
    public static final int OTHER = 10;

    /** Category of each kind (see Parser). */
    private static final int[] CATEGORIES = { 0, 0, 2, 1, 4, 5, 6, 7, 8, 0, 0 };

    private static final Set KEYWORDS = new HashSet(Arrays.asList(new String[] {
        "add", "all", "alter", "and", "any", "as", "asc", "begin", "between", "break", "by", "cascade",
        "case", "check", "close", "commit", "connect", "constraint", "continue", "create", "cursor",
        "database", "deallocate", "declare", "default", "delete", "desc", "distinct", "drop", "else",
        "end", "exec", "execute", "exists", "fetch", "for", "foreign", "from", "go", "goto", "grant",
        "group", "having", "if", "in", "index", "insert", "into", "is", "join", "key", "left", "like",
        "not", "null", "of", "on", "open", "or", "order", "primary", "print", "proc", "procedure",
        "raiserror", "references", "return", "revoke", "right", "rollback", "rule", "save", "select",
        "set", "table", "then", "to", "tran", "transaction", "trigger", "truncate", "union", "unique",
        "update", "use", "values", "view", "when", "where", "while", "with",
        "int", "integer", "smallint", "tinyint", "bigint", "char", "varchar", "nchar", "nvarchar",
        "text", "image", "binary", "varbinary", "bit", "datetime", "smalldatetime", "date", "time",
        "decimal", "numeric", "float", "real", "money", "smallmoney", "identity" }));

    private static WsqlParser _instance;

    private UCode_CharStream _input = new UCode_CharStream(new StringReader(""), 1, 1);
    private Token _token = new Token();

    /** The shared parser. */
    public static synchronized WsqlParser getInstance()
    {
        if (_instance == null)
            _instance = new WsqlParser();
        return _instance;
    }

    public WsqlParser()
    {
    }

    public void ReInit(Reader stream)
    {
        _input.ReInit(stream, 1, 1);
        _token = new Token();
    }

    public void ReInit(InputStream stream)
    {
        _input.ReInit(stream, 1, 1);
        _token = new Token();
    }

    public Token getNextToken()
    {
        if (_token.next == null)
            _token.next = readToken();
        _token = _token.next;
        return _token;
    }

    public Token getToken(int index)
    {
        Token t = _token;
        for (int i = 0; i < index; i++)
        {
            if (t.next == null)
                t.next = readToken();
            t = t.next;
        }
        return t;
    }

    public char readChar() throws IOException
    {
        return _input.readChar();
    }

    public int getBeginOffset()
    {
        return _input.getBeginOffset();
    }

    public int getEndOffset()
    {
        return _input.getEndOffset();
    }

    public int getCategory(int kind)
    {
        return kind >= 0 && kind < CATEGORIES.length ? CATEGORIES[kind] : 0;
    }

    public String getBlockBegin()
    {
        return "begin";
    }

    public String getBlockEnd()
    {
        return "end";
    }

    public String getStatementEnd()
    {
        return "go";
    }

    public boolean isCaseSensitive()
    {
        return false;
    }

    public boolean isScanWholeDocument()
    {
        return false;
    }

    public ParseException generateParseException()
    {
        return new ParseException(_token, new int[0][], null);
    }

    public void enable_tracing()
    {
    }

    public void disable_tracing()
    {
    }

    private Token readToken()
    {
        char c;
        try
        {
            c = _input.BeginToken();
        }
        catch (IOException e)
        {
            Token t = Token.newToken(EOF);
            t.image = "";
            t.beginLine = t.endLine = _input.getEndLine();
            t.beginColumn = t.endColumn = _input.getEndColumn();
            return t;
        }
        int kind;
        if (Character.isWhitespace(c))
        {
            while (Character.isWhitespace(peek()))
                next();
            kind = WHITE_SPACE;
        }
        else if (c == '-' && peek() == '-')
        {
            char d;
            while ((d = peek()) != 0 && d != '\n')
                next();
            kind = COMMENT;
        }
        else if (c == '/' && peek() == '*')
        {
            next();
            char prev = 0;
            char d;
            while ((d = next()) != 0 && !(prev == '*' && d == '/'))
                prev = d;
            kind = COMMENT;
        }
        else if (c == '\'' || c == '"')
        {
            kind = OPEN_STRING;
            char d;
            while ((d = next()) != 0)
            {
                if (d == c)
                {
                    if (peek() == c)
                        next();
                    else
                    {
                        kind = STRING;
                        break;
                    }
                }
            }
        }
        else if (Character.isDigit(c) || (c == '.' && Character.isDigit(peek())))
        {
            char d;
            while ((d = peek()) != 0 && (Character.isLetterOrDigit(d) || d == '.'))
                next();
            kind = NUMBER;
        }
        else if (Character.isLetter(c) || c == '_' || c == '@' || c == '#')
        {
            char d;
            while ((d = peek()) != 0 && (Character.isLetterOrDigit(d) || d == '_' || d == '@' || d == '#' || d == '$'))
                next();
            kind = KEYWORDS.contains(_input.GetImage().toLowerCase()) ? KEYWORD : IDENTIFIER;
        }
        else if (c == '(' || c == ')')
            kind = PAREN;
        else if ("+-*/%=<>!&|^~,.;:".indexOf(c) >= 0)
            kind = OPERATOR;
        else
            kind = OTHER;
        Token t = Token.newToken(kind);
        t.image = _input.GetImage();
        t.beginLine = _input.getBeginLine();
        t.beginColumn = _input.getBeginColumn();
        t.endLine = _input.getEndLine();
        t.endColumn = _input.getEndColumn();
        return t;
    }

    /** The next character without reading it; 0 at the end. */
    private char peek()
    {
        try
        {
            char c = _input.readChar();
            _input.backup(1);
            return c;
        }
        catch (IOException e)
        {
            return 0;
        }
    }

    /** Reads the next character; 0 at the end. */
    private char next()
    {
        try
        {
            return _input.readChar();
        }
        catch (IOException e)
        {
            return 0;
        }
    }
}
