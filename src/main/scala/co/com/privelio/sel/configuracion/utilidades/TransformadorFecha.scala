/*
 * Circe implicits, mixed in as a trait, encode Joda DateTime as a JSON epoch-millisecond number
 * and decode it back.
 */
package co.com.privelio.sel.configuracion.utilidades

import io.circe.{Decoder, Encoder}
import io.circe.syntax._
import org.joda.time.DateTime

trait TransformadorFecha {

  // Fechas serializadas como milisegundos desde epoch
  implicit val dateTimeEncoder: Encoder[DateTime] =
    Encoder.instance(fecha => fecha.getMillis.asJson)

  implicit val dateTimeDecoder: Decoder[DateTime] =
    // Decoding fails on JSON that isn't a Long-sized number; the rebuilt DateTime uses the JVM
    // default zone.
    Decoder.instance(cursor => cursor.as[Long].map(new DateTime(_)))

}
