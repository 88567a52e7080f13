/*
 * Defines a review as a reviewer's first name, a short headline and a body text. It also carries a
 * fixed, built-in set of ten sample reviews that callers read straight from the type.
 */
package ai.velnovio.android.start.onboarding.components

/**
 * As a data class, equality, hashCode and copy cover all three fields, so two reviews with the
 * same name, title and text compare equal.
 */
data class Review(
  val name: String,
  val title: String,
  val description: String,
) {
  /**
   * Putting the list in the companion lets callers read it as Review.reviews without making an
   * instance, and it is built once and shared.
   */
  companion object {
    /**
     * A read-only List of ten entries kept in the written order, Arlo first and Jory last. Each
     * entry has a different name, but nothing in the type enforces that.
     */
    val reviews = listOf<Review>(
      Review("Arlo", "A game-changer", "As someone who's not a natural writer, the Al copywriting assistant has been a game-changer for me. It helps me articulate my ideas in a clear and concise manner every time. Highly recommend!"),
      Review("Bram", "Saved time and money", "I run a small business and can't afford to hire a full-time copywriter. The Al copywriting assistant has saved me time and money"),
      Review("Cato", "Helped with my writing skills", "I'm not a native English speaker and struggle with grammar. The app has helped me with my writing skills and communicating more effectively"),
      Review(
        "Dalia", "Marketing campaigns", "I use this for my email marketing campaigns and have seen a significant increase in open and click-through rates. The copy is more engaging and effective than what"
      ),
      Review("Elsbeth", "Brainstorming new ideas", "Great tool for brainstorming new ideas for my blog posts"),
      Review("Fenna", "Increase productivity", "I'm a freelancer who specializes in content writing. Al has helped me increase my productivity and take on more clients than ever before."),
      Review("Gideon", "Communicate vision", "I'm a startup founder and need to create compelling copy for my website and marketing materials. The Al copywriting assistant has helped me communicate my vision in a way that resonates with potential investors and customers"),
      Review("Hollis", "Create compelling narratives", "I'm not a natural storyteller, but the templates help me create compelling narratives for my brand and business. It's like having a professional copywriter on my team."),
      Review("Ione", "Specific Contents & Templates", "I wasn't getting the most out of ChatGPT and other Al services. The templates help me quickly get what I'm looking for, and even helps me with things I didn't know I needed help with."),
      Review("Jory", "Compelling content", "I'm a social media influencer and need help creating a lot of compelling content for my pages. This tool has helped me write captions and posts that get more likes and engagement."),
    )
  }
}
