/*
 * Mixin giving implicit circe codecs that write a Joda DateTime as epoch milliseconds and read it
 * back from a JSON Long.
 */
package co.com.privelio.sel.configuracion.dominio

import io.circe.{Decoder, Encoder}
import io.circe.syntax._
import org.joda.time.DateTime

trait TransformadorFecha {
  implicit val dateTimeEncoder: Encoder[DateTime] = Encoder.instance(a => a.getMillis.asJson)

  implicit val dateTimeDecoder: Decoder[DateTime] =
    Decoder.instance(c => c.as[Long].map(new DateTime(_)))

}
