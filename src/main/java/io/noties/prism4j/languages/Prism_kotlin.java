/*
 * Derives the Kotlin grammar from clike, dropping class-name and replacing keyword, function,
 * number and operator, then inserting raw-string before string, annotation before keyword and
 * label before function. It then builds an interpolation grammar whose ${...} branch reuses the
 * whole Kotlin token list. The first pattern of both string and raw-string is swapped for a copy
 * carrying that grammar as its inside, so $name and ${expr} inside strings are highlighted. Both
 * tokens must exist at that point, or create throws.
 */
package io.noties.prism4j.languages;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import io.noties.prism4j.GrammarUtils;
import io.noties.prism4j.Prism4j;
import io.noties.prism4j.annotations.Extend;

import static java.util.regex.Pattern.compile;
import static io.noties.prism4j.Prism4j.grammar;
import static io.noties.prism4j.Prism4j.pattern;
import static io.noties.prism4j.Prism4j.token;


@SuppressWarnings("unused")
@Extend("clike")
public class Prism_kotlin {

  @NotNull
  public static Prism4j.Grammar create(@NotNull Prism4j prism4j) {

    // The keyword lookbehind needs a character that is not a dot, so in map.get(k) the word get is
    // not a keyword and falls to function instead. The second function pattern takes a name after
    // a dot that is followed by {, as in list.forEach {, with the dot left out. number allows
    // underscores and an f, F or L suffix, such as 1_000_000L.
    final Prism4j.Grammar kotlin = GrammarUtils.extend(
      GrammarUtils.require(prism4j, "clike"),
      "kotlin",
      new GrammarUtils.TokenFilter() {
        @Override
        public boolean test(@NotNull Prism4j.Token token) {
          return !"class-name".equals(token.name());
        }
      },
      token(
        "keyword",
        pattern(compile("(^|[^.])\\b(?:abstract|actual|annotation|as|break|by|catch|class|companion|const|constructor|continue|crossinline|data|do|dynamic|else|enum|expect|external|final|finally|for|fun|get|if|import|in|infix|init|inline|inner|interface|internal|is|lateinit|noinline|null|object|open|operator|out|override|package|private|protected|public|reified|return|sealed|set|super|suspend|tailrec|this|throw|to|try|typealias|val|var|vararg|when|where|while)\\b"), true)
      ),
      token(
        "function",
        pattern(compile("\\w+(?=\\s*\\()")),
        pattern(compile("(\\.)\\w+(?=\\s*\\{)"), true)
      ),
      token(
        "number",
        pattern(compile("\\b(?:0[xX][\\da-fA-F]+(?:_[\\da-fA-F]+)*|0[bB][01]+(?:_[01]+)*|\\d+(?:_\\d+)*(?:\\.\\d+(?:_\\d+)*)?(?:[eE][+-]?\\d+(?:_\\d+)*)?[fFL]?)\\b"))
      ),
      token(
        "operator",
        pattern(compile("\\+[+=]?|-[-=>]?|==?=?|!(?:!|==?)?|[\\/*%<>]=?|[?:]:?|\\.\\.|&&|\\|\\||\\b(?:and|inv|or|shl|shr|ushr|xor)\\b"))
      )
    );

    // raw-string matches triple-quoted text across lines, non-greedy and aliased string. It is
    // placed before string because the clike string pattern would otherwise read """ as an empty
    // string followed by a quote.
    GrammarUtils.insertBeforeToken(kotlin, "string",
      token("raw-string", pattern(compile("(\"\"\"|''')[\\s\\S]*?\\1"), false, false, "string"))
    );

    // annotation needs a non-word character or the start before @, then a capitalised name or a
    // bracketed list, optionally with a use-site target such as field:. For example, @field:Inject
    // matches. The token is aliased builtin.
    GrammarUtils.insertBeforeToken(kotlin, "keyword",
      token("annotation", pattern(compile("\\B@(?:\\w+:)?(?:[A-Z]\\w*|\\[[^\\]]+\\])"), false, false, "builtin"))
    );

    // label covers both forms, loop@ and @loop as in break@loop, aliased symbol.
    GrammarUtils.insertBeforeToken(kotlin, "function",
      token("label", pattern(compile("\\w+@|@\\w+"), false, false, "symbol"))
    );

    // this grammar has 1 token: interpolation, which has 2 patterns
    final Prism4j.Grammar interpolationInside;
    {

      // okay, I was cloning the tokens of kotlin grammar (so there is no recursive chain of calls),
      // but it looks like it wants to have recursive calls
      // I did this because interpolation test was failing due to the fact that `string`
      // `raw-string` tokens didn't have `inside`, so there were not tokenized
      // I still find that it has potential to fall with stackoverflow (in some cases)
      final List<Prism4j.Token> tokens = new ArrayList<>(kotlin.tokens().size() + 1);
      // The delimiter marks the ${ and } ends as variable before the rest of the expression is
      // tokenized as Kotlin.
      tokens.add(token("delimiter", pattern(compile("^\\$\\{|\\}$"), false, false, "variable")));
      tokens.addAll(kotlin.tokens());

      // The first pattern handles ${expr} with the inner token list, and the second handles the
      // short $name form as variable. For "Hi $name, ${a + b}", $name becomes variable and a + b
      // is tokenized as Kotlin.
      interpolationInside = grammar(
        "inside",
        token("interpolation",
          pattern(compile("\\$\\{[^}]+\\}"), false, false, null, grammar("inside", tokens)),
          pattern(compile("\\$\\w+"), false, false, "variable")
        )
      );
    }

    final Prism4j.Token string = GrammarUtils.findToken(kotlin, "string");
    final Prism4j.Token rawString = GrammarUtils.findToken(kotlin, "raw-string");

    if (string != null
      && rawString != null) {

      // Patterns are rebuilt rather than edited. Each copy keeps the regex, lookbehind, greedy
      // flag and alias and adds interpolationInside. Index 0 is the only pattern that string and
      // raw-string have at this point.
      final Prism4j.Pattern stringPattern = string.patterns().get(0);
      final Prism4j.Pattern rawStringPattern = rawString.patterns().get(0);

      string.patterns().add(
        pattern(stringPattern.regex(), stringPattern.lookbehind(), stringPattern.greedy(), stringPattern.alias(), interpolationInside)
      );

      rawString.patterns().add(
        pattern(rawStringPattern.regex(), rawStringPattern.lookbehind(), rawStringPattern.greedy(), rawStringPattern.alias(), interpolationInside)
      );

      // After the add, index 0 still holds the original pattern, so removing it leaves only the
      // interpolating copy in each token.
      string.patterns().remove(0);
      rawString.patterns().remove(0);

    } else {
      // Reached only when string or raw-string is missing from the grammar built above.
      throw new RuntimeException("Unexpected state, cannot find `string` and/or `raw-string` tokens " +
        "inside kotlin grammar");
    }

    return kotlin;
  }
}
