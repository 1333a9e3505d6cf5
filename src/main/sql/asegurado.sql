-- Insured persons that pgenasegsia looks up; an unknown date is NULL.
DROP TABLE IF EXISTS asegurado;
CREATE TABLE asegurado (
   dgactd VARCHAR(1) NOT NULL, -- document type: 1 is the DNI
   dgandi VARCHAR(15) NOT NULL, -- document number
   dgatap VARCHAR(40) NOT NULL, -- paternal and maternal surname, first and second name
   dgatam VARCHAR(40) NOT NULL,
   dgatpn VARCHAR(40) NOT NULL,
   dgatsn VARCHAR(40) NOT NULL,
   autogenerado VARCHAR(15) NOT NULL UNIQUE,
   ubigeo VARCHAR(6) NOT NULL,
   fecafiliacion DATE,
   fecfincobertura DATE,
   sexo VARCHAR(1) NOT NULL,
   fecnacimiento DATE,
   tiposeguro VARCHAR(20) NOT NULL,
   plan VARCHAR(20) NOT NULL,
   centroasistencial VARCHAR(60) NOT NULL,
   PRIMARY KEY (dgactd, dgandi)
);
INSERT INTO asegurado VALUES
   ('1', '40404040', 'PEREZ', 'GARCIA', 'JUAN', 'CARLOS', '7504121PRGRJ001', '150101', '2010-03-01', '2027-12-31', 'M', '1975-04-12', 'REGULAR', 'PLAN A', 'HOSPITAL REBAGLIATI'),
   ('1', '41414141', 'PEREZ', 'LOPEZ', 'JUANA', 'ELENA', '8009235PRLPJ002', '150122', '2015-06-15', '2027-06-30', 'F', '1980-09-23', 'REGULAR', 'PLAN A', 'HOSPITAL ALMENARA'),
   ('1', '42424242', 'QUISPE', 'MAMANI', 'ROSA', '', '6502287QSMMR003', '080101', '2001-01-10', NULL, 'F', '1965-02-28', 'AGRARIO', 'PLAN B', 'HOSPITAL CUSCO');
