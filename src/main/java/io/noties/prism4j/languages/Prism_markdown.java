/*
 * Builds the markdown highlighting grammar on top of the markup grammar, which
 * GrammarUtils.require loads first. The markdown block and inline tokens are spliced in before
 * markup's prolog token. They are therefore tried after HTML comments but ahead of prolog,
 * doctype, cdata, tags and entities. Bold and italic are created first and finished last: once
 * both exist, each one's inside grammar receives url and the other emphasis token, so emphasis can
 * nest either way round.
 */
package io.noties.prism4j.languages;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.noties.prism4j.GrammarUtils;
import io.noties.prism4j.Prism4j;
import io.noties.prism4j.annotations.Extend;

import static java.util.regex.Pattern.MULTILINE;
import static java.util.regex.Pattern.compile;
import static io.noties.prism4j.Prism4j.grammar;
import static io.noties.prism4j.Prism4j.pattern;
import static io.noties.prism4j.Prism4j.token;

@SuppressWarnings("unused")
@Extend("markup")
public class Prism_markdown {

  @NotNull
  public static Prism4j.Grammar create(@NotNull Prism4j prism4j) {

    final Prism4j.Grammar markdown = GrammarUtils.extend(
      GrammarUtils.require(prism4j, "markup"),
      "markdown"
    );

    // The first flag makes group 1 (line start or a non-backslash character) a lookbehind kept out
    // of the token, so an escaped \** opens nothing. The backreference closes on the same
    // delimiter, and the body may cross one line break but never a blank line. In a **b** c the
    // token is **b**, and its inside marks both ** as punctuation.
    final Prism4j.Token bold = token("bold", pattern(
      compile("(^|[^\\\\])(\\*\\*|__)(?:(?:\\r?\\n|\\r)(?!\\r?\\n|\\r)|.)+?\\2"),
      true,
      false,
      null,
      grammar("inside", token("punctuation", pattern(compile("^\\*\\*|^__|\\*\\*$|__$"))))
    ));

    // Same shape as bold with a single * or _. Bold is listed before it, so ** is read as bold
    // rather than as two italic markers.
    final Prism4j.Token italic = token("italic", pattern(
      compile("(^|[^\\\\])([*_])(?:(?:\\r?\\n|\\r)(?!\\r?\\n|\\r)|.)+?\\2"),
      true,
      false,
      null,
      grammar("inside", token("punctuation", pattern(compile("^[*_]|[*_]$"))))
    ));

    // Matches an inline link or image, ![alt](src "title"), or a reference link, [text][ref].
    // Inside, variable is the bracketed text and string is a quoted title only when it sits right
    // before the closing parenthesis.
    final Prism4j.Token url = token("url", pattern(
      compile("!?\\[[^\\]]+\\](?:\\([^\\s)]+(?:[\\t ]+\"(?:\\\\.|[^\"\\\\])*\")?\\)| ?\\[[^\\]\\n]*\\])"),
      false,
      false,
      null,
      grammar("inside",
        token("variable", pattern(compile("(!?\\[)[^\\]]+(?=\\]$)"), true)),
        token("string", pattern(compile("\"(?:\\\\.|[^\"\\\\])*\"(?=\\)$)")))
      )
    ));

    // Order within this call sets precedence: code comes before title, hr and list, so an indented
    // line is code. The hr token needs three or more of the same * or - alone on a line, e.g. - -
    // -. The list token needs a marker followed by a blank and at least one more character.
    GrammarUtils.insertBeforeToken(markdown, "prolog",
      token("blockquote", pattern(compile("^>(?:[\\t ]*>)*", MULTILINE))),
      token("code",
        pattern(compile("^(?: {4}|\\t).+", MULTILINE), false, false, "keyword"),
        pattern(compile("``.+?``|`[^`\\n]+`"), false, false, "keyword")
      ),
      token(
        "title",
        pattern(
          compile("\\w+.*(?:\\r?\\n|\\r)(?:==+|--+)"),
          false,
          false,
          "important",
          grammar("inside", token("punctuation", pattern(compile("==+$|--+$"))))
        ),
        pattern(
          compile("(^\\s*)#+.+", MULTILINE),
          true,
          false,
          "important",
          grammar("inside", token("punctuation", pattern(compile("^#+|#+$"))))
        )
      ),
      token("hr", pattern(
        compile("(^\\s*)([*-])(?:[\\t ]*\\2){2,}(?=\\s*$)", MULTILINE),
        true,
        false,
        "punctuation"
      )),
      token("list", pattern(
        compile("(^\\s*)(?:[*+-]|\\d+\\.)(?=[\\t ].)", MULTILINE),
        true,
        false,
        "punctuation"
      )),
      token("url-reference", pattern(
        compile("!?\\[[^\\]]+\\]:[\\t ]+(?:\\S+|<(?:\\\\.|[^>\\\\])+>)(?:[\\t ]+(?:\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*'|\\((?:\\\\.|[^)\\\\])*\\)))?"),
        false,
        false,
        "url",
        grammar("inside",
          token("variable", pattern(compile("^(!?\\[)[^\\]]+"), true)),
          token("string", pattern(compile("(?:\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*'|\\((?:\\\\.|[^)\\\\])*\\))$"))),
          token("punctuation", pattern(compile("^[\\[\\]!:]|[<>]")))
        )
      )),
      bold,
      italic,
      url
    );

    // This runs after insertion because bold and italic refer to each other. A null inside grammar
    // is skipped by add, and the tokens are appended after the existing punctuation token.
    add(GrammarUtils.findFirstInsideGrammar(bold), url, italic);
    add(GrammarUtils.findFirstInsideGrammar(italic), url, bold);

    return markdown;
  }

  private static void add(@Nullable Prism4j.Grammar grammar, @NotNull Prism4j.Token first, @NotNull Prism4j.Token second) {
    if (grammar != null) {
      grammar.tokens().add(first);
      grammar.tokens().add(second);
    }
  }
}
