/*
 * Immutable user record; only id is required, and email defaults to null.
 */
package ai.velnovio.android.domain.entities

data class UserDTO(
  val email: String? = null,
  val id: String,
  val name: String?
)
